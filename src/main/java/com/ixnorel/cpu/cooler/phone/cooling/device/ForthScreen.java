/*
 * Shows a result screen with a count of apps taken from the launching intent and three help tiles
 * that are animated in after the action bar's entry animation. Tapping a tile opens Help with the
 * same value codes AlreadyClean uses, and the ad container opens the app's store listing. Back
 * replaces this screen with AlreadyClean instead of returning to whatever was below it. The screen
 * loads a native ad with an AdDisplayListener and records a screen view through
 * AnalyticsApplication on each resume.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class ForthScreen extends Activity implements View.OnClickListener {


    /**
     * It is the only container kept as a field; the three tiles are locals of onCreate.
     */
    RelativeLayout adContainer;
    InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {

        // This finishes the current activity, so back from AlreadyClean does not come here. The
        // transition override comes after startActivity and finish so that it applies to this
        // switch.
        Intent mIntent = new Intent(this, AlreadyClean.class);
        startActivity(mIntent);
        finish();
        overridePendingTransition(R.anim.right_move1, R.anim.right_move);


    }

    @Override
    public void onClick(View v) {
        Intent mIntent;
        switch (v.getId()) {


            case R.id.containerAds: {
                // The container's tag is expected to hold an Integer, and a null tag would fail on
                // unboxing. Every branch, default included, opens the same store listing, so the
                // tag value does not change the outcome.
                switch ((Integer) ((RelativeLayout) v).getTag()) {
                    case 1:
                        mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device"));
                        startActivity(mIntent);
                        break;

                    case 2:
                        mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device"));
                        startActivity(mIntent);
                        break;


                    case 3:
                        mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device"));
                        startActivity(mIntent);
                        break;


                    case 4:
                        mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device"));
                        startActivity(mIntent);
                        break;

                    case 5:
                        mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device"));
                        startActivity(mIntent);
                        break;

                    case 6:

                        mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device"));
                        startActivity(mIntent);
                        break;

                    default:
                        mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device"));
                        startActivity(mIntent);
                        break;

                }


                break;
            }


            // The value codes match Help's switch: 2 is overheating, 1 is cooler and 3 is fire.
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
        setContentView(R.layout.forth_screen);

        // The launching intent must carry extras. A bundle without totalApps yields 0, which is
        // then shown as the count.
        Bundle mBundle = getIntent().getExtras();
        int totalApps = mBundle.getInt("totalApps");
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_id));

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // .. setting up and loading any ad view..
        NativeExpressAdView mNativeAd1;
        mNativeAd1 = (NativeExpressAdView) findViewById(R.id.NativeAds);


        mNativeAd1.loadAd(new AdRequest.Builder().build());

        // The listener gets the activity so it can react to the native ad's load events.
        mNativeAd1.setAdListener(new AdDisplayListener(this));

        RelativeLayout actionBar;
        RelativeLayout coolerContainer;
        RelativeLayout fireContainer;
        RelativeLayout overheatingContainer;
        actionBar = (RelativeLayout) findViewById(R.id.actionBar);

        adContainer = (RelativeLayout) findViewById(R.id.containerAds);
        coolerContainer = (RelativeLayout) findViewById(R.id.containerCooler);
        fireContainer = (RelativeLayout) findViewById(R.id.containerfire);
        overheatingContainer = (RelativeLayout) findViewById(R.id.containerOverheating);

        coolerContainer.setOnClickListener(this);
        fireContainer.setOnClickListener(this);
        overheatingContainer.setOnClickListener(this);

        // All four start hidden, but FirstAnimationListener is given only the three tiles, not
        // adContainer.
        adContainer.setVisibility(View.GONE);
        coolerContainer.setVisibility(View.GONE);
        fireContainer.setVisibility(View.GONE);
        overheatingContainer.setVisibility(View.GONE);


        TextView killAppsText = (TextView) findViewById(R.id.killApps);

        // The count is placed directly in front of the resource text, for example 7 followed by
        // the lockandLeave string, so any spacing must come from that string.
        killAppsText.setText(totalApps + getString(R.string.lockandLeave));
        Animation mAnimation;

        mAnimation = AnimationUtils.loadAnimation(this, R.anim.right_move1);

        mAnimation.setAnimationListener(new FirstAnimationListener(this, overheatingContainer, coolerContainer, fireContainer));

        actionBar.startAnimation(mAnimation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This relies on AnalyticsApplication.onCreate having stored the instance. Otherwise
        // getInstance returns null.
        AnalyticsApplication.getInstance().trackScreen("Forth Screen of Acme Studio");
    }


}
