/*
 * Transition screen that plays a combined rotate, fade, zoom and rise animation on the scan image
 * and hands its end to WaterDropAnimationListener. It also loads an interstitial ad and reads the
 * totalApps count from the launching intent.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.RippleBackground;

public class WaterDropAnimation extends Activity{

	ImageView scanImage;
	public RippleBackground rippleBackground;
	RelativeLayout snowLayout;
	
	MediaPlayer soundPlayer;

	/**
	 * The default of 5 is replaced in onCreate by the extra, which reads as 0 when the key is
	 * absent.
	 */
	int totalApps  = 5;
	
	InterstitialAd interstitialAd;
	

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// This class never creates soundPlayer; back stops it only when it is set and playing.
		if(soundPlayer!=null && soundPlayer.isPlaying()){
			soundPlayer.stop();
			soundPlayer = null;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.water);
		 
		Intent intent = getIntent();
		Bundle bundleExtra = intent.getExtras();
		totalApps = bundleExtra.getInt("totalApps");
		
	scanImage =  (ImageView) findViewById(R.id.scan);
	snowLayout = (RelativeLayout) findViewById(R.id.snow);
	
	
	
	//----Starts Interstitial ADS
	
	interstitialAd = new InterstitialAd(this);
	interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

	// Create ad request.
	AdRequest adRequest = new AdRequest.Builder().build();
	interstitialAd.loadAd(adRequest);
	
	
	
	
	// false lets each of the four loaded animations keep its own interpolator instead of sharing
	// the set's.
	AnimationSet animSet = new AnimationSet(false);
    animSet.addAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_fan));
    animSet.addAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
    animSet.addAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in));
    animSet.addAnimation(AnimationUtils.loadAnimation(this, R.anim.bottom_to_top));
    animSet.setAnimationListener(new WaterDropAnimationListener(this));
    // setAnimation only attaches the set, which then runs when the view is next drawn instead of
    // starting at once.
    scanImage.setAnimation(animSet);
	
    rippleBackground=(RippleBackground)findViewById(R.id.water);
    
   
	}
	
}
