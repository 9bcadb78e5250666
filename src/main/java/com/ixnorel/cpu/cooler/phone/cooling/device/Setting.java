/*
 * Settings screen whose list position picks the action: 0 sends a feedback email, 1 shows the
 * About dialog, 2 opens the app's store page, and 3 shares the store link through a chooser.
 * onCreate colors the action bar and loads a banner ad and an interstitial ad. Back shows the
 * interstitial if it has finished loading.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialog;

public class Setting extends Activity implements AdapterView.OnItemClickListener{
	
	private ListView settingList;
	private SettingsAdapter settingAdapter;
    
	/*** androidVersion= for fetching device version while feedback*/
	private String androidVersion;
	
	/*** deviceModel= for fetching device model name while feedback*/
	private String deviceModel;
	
	
	
	/**
	 * Created and loaded in onCreate; onBackPressed checks it for null and for loaded state.
	 */
	InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// When no interstitial has loaded, back does only the default action.
		if(interstitialAd!=null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
			finish();	
			
		}
		
		
		
	}


	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//setting actionbar
		
		if(this.getActionBar() != null)
		{
		// The title goes through Html.fromHtml so the font tag turns the app name white.
		this.getActionBar().setTitle(Html.fromHtml("<font color=\"#FFFFFF\">" + getString(R.string.app_name) + "</font>"));
		}
		//changing actionbar color
		if(this.getActionBar() != null)
		{
			this.getActionBar().setBackgroundDrawable(this.getResources().getDrawable(R.color.actionbarColor));
		}
		
		
		setContentView(R.layout.setting_activity);
		
		// ---------------------- starts interstitial ads---
		
		interstitialAd = new InterstitialAd(this);
		// The ad unit id comes from a string resource; loading is asynchronous, so the ad may not
		// be ready when back is pressed.
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

		// Create ad request.
		AdRequest adRequestInt = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequestInt);
	
		// Begin' *** Ads on the Settings page
		AdView mAdView = (AdView) findViewById(R.id.Ads);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// End code for Ads on the Settings page

		settingList = (ListView)findViewById(R.id.settingList);
		settingList.setOnItemClickListener(this);
		settingAdapter = new SettingsAdapter(this);
		settingList.setAdapter(settingAdapter);
		
		
		
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
		switch(pos){
		case 0:
			try{
			// Device model and OS release are read at click time and put in the subject, giving
			// the form "Feedback - <version>[MODEL-RELEASE]".
			androidVersion = Build.VERSION.RELEASE;
			deviceModel = Build.MODEL;
			
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type limits handlers to email apps; if none is installed,
			// startActivity throws and the toast is shown.
			emailIntent.setType("message/rfc822");
			emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[] { "support@app.example" });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback - "
					+ getString(R.string.about_us_version)
					+ "[" + deviceModel+"-"+androidVersion + "]");
			emailIntent.putExtra(Intent.EXTRA_TEXT, "");
			startActivity(emailIntent);
			}catch (Exception e) {
				Toast.makeText(Setting.this, "Plz Install app for email", Toast.LENGTH_LONG).show();
			}
			break;
			
		case 1:
			
			AboutDialog aboutDialog = DeviceUtils.buildDialogNoCancel(this, getString(R.string.AboutUs), getString(R.string.about_us_version)+"\n"+getString(R.string.about_us_cr)+"\n"+getString(R.string.about_us_arr));
			aboutDialog.setDialogListener(new AboutDialogListener(this,aboutDialog));
			// Not cancelable, so only OK, handled by AboutDialogListener, closes the dialog.
			aboutDialog.setCancelable(false);
			aboutDialog.show();
			break;
			
		case 2:
			
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device")));
			
			
			
			break;
		
		case 3:
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, " https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device");
			sendIntent.setType("text/plain");
			startActivityForResult(Intent.createChooser(sendIntent,"Share via"), 1000);
		break;
		}

	}
	

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsApplication.getInstance().trackScreen("Setting Screen of Sample Studio");
	}




}
