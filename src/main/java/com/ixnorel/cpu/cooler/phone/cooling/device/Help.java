/*
 * Shows one help page chosen by the integer value extra: 1 for cooling, 2 for overheating and 3
 * for fire, each with a title, description and icon from resources. Any other value, including 0
 * when the extra is absent, falls back to the overheating page. The screen also starts the ripple
 * animation and loads a native ad.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.RippleBackground;

public class Help extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help1);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));

        // The launching intent must carry extras. AlreadyClean and ForthScreen always put value
        // before starting this screen.
        Bundle mBundle = getIntent().getExtras();

        int value = mBundle.getInt("value");

        TextView title;
        TextView text;
        ImageView icon;


        title = (TextView) findViewById(R.id.title);
        text = (TextView) findViewById(R.id.shortDescription);
        icon = (ImageView) findViewById(R.id.icon);

        RippleBackground ripple = (RippleBackground) findViewById(R.id.help);

        // .. setting up and loading any ad view..
        NativeExpressAdView mNativeAd1;

        mNativeAd1 = (NativeExpressAdView) findViewById(R.id.NativeAds);

        mNativeAd1.loadAd(new AdRequest.Builder().build());


        ripple.startRippleAnimation();

        switch (value) {

            case 1:
                title.setText(getString(R.string.CoolerTitle));

                text.setText(getString(R.string.CoolerDes));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.cooling));
                break;

            case 2:
                title.setText(getString(R.string.OverheatTitle));

                text.setText(getString(R.string.OverheatDes));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.overheating));
                break;


            case 3:
                title.setText(getString(R.string.FireTitle));

                text.setText(getString(R.string.FireDes));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.burning));
                break;

            // This branch also catches a missing value extra, which getInt reports as 0.
            default:
                title.setText(getString(R.string.OverheatTitle));

                text.setText(getString(R.string.OverheatDes));
                icon.setImageDrawable(getResources().getDrawable(R.drawable.overheating));
                break;


        }


    }


}
