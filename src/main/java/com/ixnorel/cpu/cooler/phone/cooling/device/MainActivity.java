/*
 * Runs the home screen, where two arcs show used and available RAM as percentages, a line graph
 * plots jittered battery temperature, and a button opens Scanner. onStart starts both arc
 * counters, and tapping an arc replays its counter with fresh figures. onResume sets the graph's Y
 * range and posts a ClockTicker after one second, and onPause removes it. addGraphPoint,
 * computeTemperature and getBatteryTemperature turn the sticky battery broadcast into one new
 * point in the user's unit.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.SeekArc;
import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.GraphView;
import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.GridLines;
import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.LabelFormatter;
import com.ixnorel.cpu.cooler.phone.cooling.device.series.DataPoint;
import com.ixnorel.cpu.cooler.phone.cooling.device.series.LineGraphSeries;

import java.util.Random;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * One generator is shared by all instances and used only for the graph jitter.
     */
    private static final Random random = new Random();

    // timer
    Handler handler = new Handler();
    private Runnable updateTask;
    SeekArc seekArc;
    SeekArc seekArc1;
    TextView seekArcProgress1;
    TextView seekArcProgress;

    // graph
    TextView sectionLabel;
    GraphView graph;
    private LineGraphSeries graphSeries;
    /**
     * X coordinate of the next point. It is post-incremented on each append and never reset.
     */
    double tick = 0;
    LabelFormatter labelFormatter = new MainTemperatureFormatter(this);
    private TextView temperatureView;


    /**
     * The product is computed in long arithmetic and divided before it is converted to float, so
     * the result rounds down. With 3000 MB total and 1200 MB free, the result is 1800 * 100 / 3000
     * = 60. A total of 0 would throw ArithmeticException.
     */
    private void updateSeekArcElapsed(TextView seekArcProgress, SeekArc seekArc) {

        long totalMem = DeviceUtils.getTotalMemoryMb();

        String prefix = "";

        // used memory as a whole-number percentage
        float realMemVal = (DeviceUtils.getTotalMemoryMb() - DeviceUtils.getAvailableMemoryMb(this)) * 100L / totalMem;

        // This animates the text and the arc from 0 up to the computed percentage, with an empty
        // prefix.
        CounterScheduler.startArcCounter(seekArcProgress, 0, realMemVal, prefix, 20, this, seekArc);


    }


    /**
     * Total and free memory are read here and in updateSeekArcElapsed at separate moments, so the
     * two arcs need not add to 100. Truncation alone can also lose a point: a total of 3 with 1
     * free gives 66 used and 33 free.
     */
    private void updateSeekArcRemaining(TextView seekArcProgress, SeekArc seekArc) {


        long totalMem = DeviceUtils.getTotalMemoryMb();


        long availableMem = DeviceUtils.getAvailableMemoryMb(this);

        String prefix = "";

        // available memory as a whole-number percentage
        float realMemVal1 = availableMem * 100L / totalMem;


        CounterScheduler.startArcCounter(seekArcProgress, 0, realMemVal1, prefix, 20, this, seekArc);

    }

    @Override
    public void onClick(View v) {


        // detectApp finishes this screen after starting Scanner, so back does not return here. An
        // arc tap reruns that arc's own counter with memory figures read again.
        switch (v.getId()) {


            case R.id.detectApp: {
                Intent mIntent = new Intent(this, Scanner.class);
                startActivity(mIntent);
                finish();
                overridePendingTransition(R.anim.right_move1, R.anim.right_move);
                break;
            }

            case R.id.seekArc1: {

                updateSeekArcRemaining(seekArcProgress1, seekArc1);

                break;
            }

            case R.id.seekArc: {
                updateSeekArcElapsed(seekArcProgress, seekArc);

                break;


            }
        }


    }

    @Override
    @SuppressLint("SimpleDateFormat")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));


        graph = (GraphView) findViewById(R.id.graph);
        temperatureView = (TextView) findViewById(R.id.temp);


        sectionLabel = (TextView) findViewById(R.id.section_label);
        sectionLabel.setTextColor(Color.WHITE);

        // Ram Controller View is Initialized

        seekArc1 = (SeekArc) findViewById(R.id.seekArc1);
        seekArc = (SeekArc) findViewById(R.id.seekArc);
        seekArcProgress1 = (TextView) findViewById(R.id.seekArcProgress1);
        seekArcProgress = (TextView) findViewById(R.id.seekArcProgress);

        Button mBtn = (Button) findViewById(R.id.detectApp);
        mBtn.setOnClickListener(this);

        // Both arcs share this activity as their listener, and onClick tells them apart by view
        // id.
        seekArc1.setOnClickListener(this);
        seekArc.setOnClickListener(this);


        // graph
        graphSeries = new LineGraphSeries();
        graph.addSeries(graphSeries);
        graph.getGridLabelRenderer().setGridColor(Color.parseColor("#eac327")); // grid color
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false); // hide horizontal labels
        graph.getGridLabelRenderer().setGridStyle(GridLines.BOTH);
        graph.getGridLabelRenderer().reloadStyles();

        // Setting the label formatter
        graph.getGridLabelRenderer().setLabelFormatter(labelFormatter);
        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);


        // Viewport max/min set
        graph.getViewport().setXAxisBoundsManual(true);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent mIntent;
        mIntent = new Intent(this, Setting.class);
        startActivity(mIntent);

        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onPause() {
        // This removes the pending tick posted with this runnable, so sampling stops while the
        // screen is paused. onResume then builds and posts a new one.
        handler.removeCallbacks(updateTask);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set the lower and upper bounds of the viewport based
        // on the temperature of the battery
        graph.getViewport().setYAxisBoundsManual(true);
        // The range is the current reading ±3 in the chosen unit, so 86.9 °F gives 83.9 to 89.9.
        // The jittered samples, which add under one degree, stay inside it.
        graph.getViewport().setMaxY((float) getBatteryTemperature() + 3);
        graph.getViewport().setMinY((float) getBatteryTemperature() - 3);
        if (graph.getViewport().isScalable()) {
            graph.getViewport().setScalable(false);
        }

        graphSeries.setDrawBackground(true);
        updateTask = new ClockTicker(this);
        handler.postDelayed(updateTask, 1000L);
    }

    // graph methods

    final void addGraphPoint() {
        // The series scrolls to the newest point with a limit of five points.
        graphSeries.appendData(new DataPoint(tick++, computeTemperature()),
                true /* scroll to end */, 5 /* max data points */);

        graphSeries.setColor(Color.rgb(234, 135, 39));
        graphSeries.setDrawDataPoints(true);

    }


    /**
     * Computes the battery temperature with a small random variance to create
     * a fun graph, and shows it.
     */
    private double computeTemperature() {
        // The offset lies in about [0.01, 0.99): a reading of 30.00 with r = 0.25 gives 0.01 +
        // 0.245 + 30.00 = 30.255, which is displayed as 30.26 or 30.25 after the float rounding of
        // the literals.
        double temperature = 0.01f + 0.98f * random.nextDouble() + getBatteryTemperature();
        temperatureView.setText(String.format("%.2f", temperature));
        return temperature;
    }

    /**
     * Gets the temperature of the battery in the unit chosen in the settings
     */
    public float getBatteryTemperature() {
        // A null receiver returns the last sticky battery broadcast without registering anything.
        // Its temperature extra is in tenths of °C, so 305 is 30.5 °C, and it reads as 0 when
        // absent.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An unset TempUnit means Celsius. Any other value, whatever its case, selects Fahrenheit.
        if (prefs.getString("TempUnit", "C").equalsIgnoreCase("C"))
            return DeviceUtils.fromTenths(temperature);
        else
            return DeviceUtils.tenthsCelsiusToFahrenheit(temperature);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the arcs refresh whenever the screen becomes visible again,
        // not only after creation.
        updateSeekArcRemaining(seekArcProgress1, seekArc1);
        updateSeekArcElapsed(seekArcProgress, seekArc);
    }


}
