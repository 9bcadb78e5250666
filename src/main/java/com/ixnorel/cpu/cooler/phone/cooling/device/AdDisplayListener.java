package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Makes the ForthScreen ad container visible from the overridden callback, after the superclass
 * handling has run.
 */
class AdDisplayListener extends AdListener {
    final ForthScreen screen;

    AdDisplayListener(ForthScreen forthScreen){
        screen = forthScreen;
    }

    @Override
    public void onAdLoaded(){
        super.onAdLoaded();
        screen.adContainer.setVisibility(View.VISIBLE);
    }
}
