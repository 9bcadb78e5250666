/*
 * Cooling screen that spins a fan image each time it resumes, with a fan sound when the Sound
 * preference is on. When the spin ends it changes the text to the cpu-ok string and flips the fan
 * with an animator whose events go to ThirdScreenAnimationListener. An interstitial ad is loaded
 * in onCreate, and back leads to AlreadyClean.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("unused")
public class ThirdScreen extends Activity implements View.OnClickListener, Animation.AnimationListener{
	
	Animation fanAnimation;
	TextView startText;
	ImageView fanImage;
	/**
	 * Count passed in by the previous screen under the totalApps key.
	 */
	int totalApps = 0;
	MediaPlayer soundPlayer;
	InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, AlreadyClean.class);
		startActivity(intent);
		finish();
		overridePendingTransition(R.anim.right_move1, R.anim.right_move);
	}
	
	
	@Override
	public void onClick(View view) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The no-title feature must be requested before the content view is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.third_screen);
		
		fanImage = (ImageView) findViewById(R.id.fan);
		startText = (TextView) findViewById(R.id.start1);
				
		startText.setOnClickListener(this);
		
		Intent intent = getIntent();
		Bundle bundleExtra = intent.getExtras();
		// The launching intent must carry extras, because getExtras returns null otherwise and
		// this line throws; a missing totalApps key reads as 0.
		totalApps = bundleExtra.getInt("totalApps");
		

		fanAnimation = FlipAnimations.createRotateAnimation(this);
		// With this activity as listener, onAnimationEnd runs once the rotation finishes.
		fanAnimation.setAnimationListener(this);
		
		// ----Starts Interstitial ADS
				
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		
		
	}
	
	

	@Override
	protected void onPause() {
		super.onPause();
		// onResume makes a new player, so this one is released here.
		if (soundPlayer != null) {
			soundPlayer.release();
			soundPlayer = null;
		}
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	AnalyticsApplication.getInstance().trackScreen("Third Screen of Demo Labs");
	
		try{
			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(ThirdScreen.this);
			boolean soundOn = sharedPreferences.getBoolean("Sound", true);
			if (soundOn) {
				
				// A new player is made on each resume from the application context; it plays once
				// and does not loop.
				soundPlayer = MediaPlayer.create(getApplicationContext(),
						R.raw.fan_sound_long);
				soundPlayer.start();

			}
		fanImage.setImageDrawable(getResources().getDrawable(R.drawable.fan));
		fanImage.startAnimation(fanAnimation);
		
	}catch (Exception e) {
		e.printStackTrace();
	}
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
// Changing fan text after the rotation completes, then flipping the fan image.
		
		startText.setText(getString(R.string.cpu_ok_now));
		final ObjectAnimator flip = FlipAnimations.createFlipAnimator(this, fanImage);
		flip.addListener(new ThirdScreenAnimationListener(this));
		flip.start();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
