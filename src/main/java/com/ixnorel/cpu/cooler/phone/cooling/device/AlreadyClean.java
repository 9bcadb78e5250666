/*
 * Shows the screen reached after cleaning: a live battery-temperature graph, three help tiles that
 * open Help, a ripple animation and several ads. onCreate wires the views and hides the
 * containers, then hands them to LayoutRevealListener on the action-bar animation. Each onResume
 * sets the graph's Y range around the current battery reading and posts a ClockTickRunnable one
 * second later. updateGraph, computeTemperature and getBatteryTemperature form the sampling chain:
 * read the sticky battery broadcast, convert it to the user's unit, add jitter, show it and append
 * it as the next point.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialog;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.RippleBackground;
import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.GraphView;
import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.GridLines;
import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.LabelFormatter;
import com.ixnorel.cpu.cooler.phone.cooling.device.series.DataPoint;
import com.ixnorel.cpu.cooler.phone.cooling.device.series.LineGraphSeries;

import java.util.Random;

public class AlreadyClean extends Activity implements View.OnClickListener {
    /**
     * One generator is shared by every instance of the screen, and it supplies only the jitter
     * added in computeTemperature.
     */
    private static final Random random = new Random();
    private Runnable updateTask;
    /**
     * It is created while the activity is constructed on the main thread, so posted tasks run on
     * the UI thread, where views may be touched.
     */
    Handler handler = new Handler();

    // graph
    TextView sectionLabel;
    GraphView graph;
    private LineGraphSeries graphSeries;
    /**
     * X coordinate of the next graph point. updateGraph post-increments it, so points land at 0,
     * 1, 2 and onward, and it is never reset.
     */
    double tick = 0;
    LabelFormatter labelFormatter = new TemperatureFormatter(this);
    InterstitialAd interstitialAd;
    private TextView temperatureView;


    /**
     * The interstitial is shown only if it has finished loading. The exit dialog is shown in
     * either case, and super is not called, so back never closes the activity directly.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();

        }

        showExitDialog();

    }

    private void showExitDialog() {
        AboutDialog exitDialog = DeviceUtils.buildDialog(this, getString(R.string.ExitTitle), getString(R.string.ExitMessage));

        exitDialog.setDialogListener(new CleanDialogListener(this, exitDialog));

        // With cancel turned off, the only way out of the dialog is through CleanDialogListener,
        // which receives both the activity and the dialog.
        exitDialog.setCancelable(false);
        exitDialog.show();

    }

    @Override
    public void onClick(View v) {
        Intent mIntent;
        // Each tile opens Help with a value extra that Help maps to its page: 1 is cooler, 2 is
        // overheating and 3 is fire. Clicks from any other view match no case and do nothing.
        switch (v.getId()) {

            case R.id.containerOverheating:
                mIntent = new Intent(this, Help.class);
                mIntent.putExtra("value", 2);
                startActivity(mIntent);
                break;


            case R.id.containerCooler:
                mIntent = new Intent(this, Help.class);
                mIntent.putExtra("value", 1);
                startActivity(mIntent);
                break;


            case R.id.containerfire:
                mIntent = new Intent(this, Help.class);
                mIntent.putExtra("value", 3);
                startActivity(mIntent);
                break;


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.already_clean);


        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));


        // Loading starts here so the ad may be ready by the time back is pressed. onBackPressed
        // skips it if it is not.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(new AdRequest.Builder().build());


        RelativeLayout mActionBar;
        RelativeLayout coolerContainer;
        RelativeLayout fireContainer;
        RelativeLayout overheatingContainer;
        RelativeLayout adContainer;

        mActionBar = (RelativeLayout) findViewById(R.id.actionBar);

        adContainer = (RelativeLayout) findViewById(R.id.containerAds);
        coolerContainer = (RelativeLayout) findViewById(R.id.containerCooler);
        fireContainer = (RelativeLayout) findViewById(R.id.containerfire);
        overheatingContainer = (RelativeLayout) findViewById(R.id.containerOverheating);


        // graph


        graph = (GraphView) findViewById(R.id.graph);

        temperatureView = (TextView) findViewById(R.id.temp);


        sectionLabel = (TextView) findViewById(R.id.section_label);
        sectionLabel.setTextColor(Color.WHITE);

        // graph
        graphSeries = new LineGraphSeries();
        graph.addSeries(graphSeries);
        graph.getGridLabelRenderer().setGridColor(Color.parseColor("#eac327")); // grid color
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false); // hide horizontal labels
        graph.getGridLabelRenderer().setGridStyle(GridLines.BOTH);
        graph.getGridLabelRenderer().reloadStyles();

        graph.getGridLabelRenderer().setLabelFormatter(labelFormatter);

        graph.getGridLabelRenderer().setVerticalLabelsVisible(false);

        ((RippleBackground) findViewById(R.id.just)).startRippleAnimation();


        // Viewport max/min set
        graph.getViewport().setXAxisBoundsManual(true);


        coolerContainer.setOnClickListener(this);
        fireContainer.setOnClickListener(this);
        overheatingContainer.setOnClickListener(this);

        // .. setting up and loading any ad view..
        NativeExpressAdView mNativeAd1;
        NativeExpressAdView mSmallNativeAd;

        mNativeAd1 = (NativeExpressAdView) findViewById(R.id.NativeAds);

        mSmallNativeAd = (NativeExpressAdView) findViewById(R.id.NativeAdsSmall);

        mSmallNativeAd.loadAd(new AdRequest.Builder().build());

        // setting up and loading any ad view..
        mNativeAd1.loadAd(new AdRequest.Builder().build());


        // All four containers start hidden. LayoutRevealListener, attached to the action-bar
        // animation below, is handed all four.
        adContainer.setVisibility(View.GONE);
        coolerContainer.setVisibility(View.GONE);
        fireContainer.setVisibility(View.GONE);
        overheatingContainer.setVisibility(View.GONE);

        Animation mAnimation;

        mAnimation = AnimationUtils.loadAnimation(this, R.anim.right_move1);
        mAnimation.setAnimationListener(new LayoutRevealListener(this, adContainer, overheatingContainer, coolerContainer, fireContainer));
        mActionBar.startAnimation(mAnimation);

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
    public void onResume() {
        super.onResume();

        // Set the lower and upper bounds of the viewport based
        // on the temperature of the battery
        graph.getViewport().setYAxisBoundsManual(true);
        // The range is the current reading ±3 in the chosen unit, so 30.5 °C gives 27.5 to 33.5.
        // Jittered points add less than one degree, so they stay inside until the battery reading
        // itself moves. The reading is taken twice, so the two bounds can come from different
        // broadcasts.
        graph.getViewport().setMaxY((float) getBatteryTemperature() + 3);
        graph.getViewport().setMinY((float) getBatteryTemperature() - 3);
        if (graph.getViewport().isScalable()) {
            graph.getViewport().setScalable(false);
        }

        graphSeries.setDrawBackground(true);
        updateTask = new ClockTickRunnable(this);
        // The first tick comes one second after resuming. A new ClockTickRunnable is built on
        // every resume.
        handler.postDelayed(updateTask, 1000L);
    }

    // graph methods

    final void updateGraph() {
        // The series scrolls to the newest point with a limit of five points, so the graph shows a
        // moving window of recent samples.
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
        // nextDouble returns r in [0, 1), so the offset lies in about [0.01, 0.99). With a reading
        // of 30.00 and r = 0.5, the result is 30.50. The shown text uses two decimals in the
        // default locale's number format.
        double temperature = 0.01f + 0.98f * random.nextDouble() + getBatteryTemperature();
        temperatureView.setText(String.format("%.2f", temperature));
        return temperature;
    }

    /**
     * Gets the temperature of the battery in the unit chosen in the settings
     */
    public float getBatteryTemperature() {
        // A null receiver registers nothing. The call returns the last sticky
        // ACTION_BATTERY_CHANGED broadcast, so this is a one-shot read that can be repeated on
        // every sample.
        Intent intent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 305 means 30.5 °C. A missing
        // extra reads as 0.
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // An unset preference means Celsius. Any other stored value, whatever its case, selects
        // the Fahrenheit conversion.
        if (prefs.getString("TempUnit", "C").equalsIgnoreCase("C"))
            return DeviceUtils.fromTenths(temperature);
        else
            return DeviceUtils.tenthsCelsiusToFahrenheit(temperature);


    }

}
