/*
 * Results screen of the scan: it lists the entries the scan left in Scanner.scanData, shows the
 * battery temperature on a gauge, and lets the user untick entries before killing the rest.
 * Tapping a row flips its checkbox together with the selected flag of the shared AppProcess. The
 * kill button acts on those flags and then opens WaterDropAnimation with the scanned count. Back
 * and "not now" both return to MainActivity.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class SecondScreen extends Activity  implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	ListView appListView;
	
	
	
	/**
	 * Reads the last battery broadcast by registering a null receiver, which returns the current
	 * sticky intent; the temperature extra is in tenths of a degree Celsius and defaults to 0. Any
	 * TempUnit value other than C, in any case, selects Fahrenheit.
	 */
	public void showTemperature(ItemViewHolder gauge){
		Intent batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int temperatureTenths = batteryIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String tempUnit = defaultSharedPreferences.getString("TempUnit", "C");
        float temperature;
        if (tempUnit.equalsIgnoreCase("C")) {
        	temperature = DeviceUtils.fromTenths(temperatureTenths);
    		gauge.titleText.setText("" + temperature);
    		gauge.subtitleText.setText("\u00b0C");
    		
    		CounterScheduler.startTextCounter(gauge.titleText, 0, temperature, "", 100, this);
        } else  {
        	temperature = DeviceUtils.tenthsCelsiusToFahrenheit(temperatureTenths);
    		gauge.titleText.setText("" + temperature);
    		gauge.subtitleText.setText("\u00b0F");
    		
    		CounterScheduler.startTextCounter(gauge.titleText, 0, temperature, "", 100, this);
        }
	}
	
	@Override
	public void onBackPressed(){
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.right_move1, R.anim.right_move);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.button:
			ActivityManager activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
			AppListAdapter adapter = (AppListAdapter)appListView.getAdapter();
			ArrayList<AppProcess> items = Scanner.scanData.values;
			// The count is taken before removal, so the next screen gets the number scanned, not
			// the number killed: 8 scanned with 3 unticked still sends 8.
			int size = items.size();
            // Walking from the end keeps the indexes of entries not yet visited stable while
            // selected ones are removed.
            for(int i=items.size()-1; i>-1; i--){
            	AppProcess process = adapter.items.get(i);
            	if(process.isSelected()){
            		String pName = process.getProcessName();
                    activityManager.killBackgroundProcesses(pName);
                    adapter.items.remove(process);
            	}
            }
            adapter.notifyDataSetChanged();
			Intent intent = new Intent(SecondScreen.this, WaterDropAnimation.class);
			intent.putExtra("totalApps", size);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.right_move1, R.anim.right_move);
		break;
		case R.id.button_notNow:
			// intent is the variable declared in the first case, which stays in scope for the rest
			// of the switch block.
			intent = new Intent(SecondScreen.this, MainActivity.class);
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.right_move1, R.anim.right_move);
			break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		setContentView(R.layout.second_screen);
		getActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.actionbarColor));
		// ---starts banner ads
				
		AdView mAdView = (AdView) findViewById(R.id.Ads);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// ----end banner ads

		appListView	= (ListView) findViewById(R.id.listView);
		appListView.setOnItemClickListener(this);
		
		
		ItemViewHolder gaugeTV = new ItemViewHolder();        
        gaugeTV.titleText = (TextView) findViewById(R.id.seekArcProgress);
        gaugeTV.subtitleText = ((TextView) findViewById(R.id.seekArcProgressSign));
		gaugeTV.valueText = (TextView) findViewById(R.id.seekArcProgressLabel);
		gaugeTV.valueText.setText("CPU is OK");
		
   	
		TextView closeTV = (TextView) findViewById(R.id.button_notNow);
		TextView showResult = (TextView) findViewById(R.id.button);
		showResult.setOnClickListener(this);
		closeTV.setOnClickListener(this);
		// Scanner.scanData must already be set by the scan, and it is read here outside the try.
		AppListAdapter adapter = new AppListAdapter(this, Scanner.scanData.values);

		try{
			appListView.setAdapter(adapter);
			showTemperature(gaugeTV);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView <?> parent, View view, int pos, long id) {
		
	
		// The adapter is built over this same list, so pos indexes the entry shown in the tapped
		// row.
		AppProcess currentProcess = Scanner.scanData.values.get(pos);
		RelativeLayout relLayout = (RelativeLayout) view;
		
		// The row's children are searched for the checkbox, and the selected flag is flipped in
		// step with it so the kill button sees the user's choice.
		for (int i=0;i<relLayout.getChildCount();i++){
	
			if (relLayout.getChildAt(i).getId() == R.id.check_box){
				CheckBox checkBox = (CheckBox) relLayout.getChildAt(i);
				if(checkBox.isChecked()){
					checkBox.setChecked(false);
					currentProcess.setSelected(false);
					
				}else{
					checkBox.setChecked(true);
					currentProcess.setSelected(true);
				}
		    }
		}
		
	
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsApplication.getInstance().trackScreen("Second Screen of SampleStudio");
	}

}
