/*
 * Drives WaterDropAnimation's sequence. When the watched animation starts, it may play the fan
 * sound and runs a chained call on the scan image. When it ends, it shows and slides up the snow
 * layout, starts the ripple and flips the scan image. WaterDropFlipListener is chained for the
 * next step.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class WaterDropAnimationListener implements Animation.AnimationListener {
    final WaterDropAnimation activity;

    WaterDropAnimationListener(WaterDropAnimation activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.snowLayout.setVisibility(View.VISIBLE);
        Animation bottomToTop = AnimationUtils.loadAnimation(this.activity, R.anim.bottom_to_top1);
        this.activity.snowLayout.startAnimation(bottomToTop);
        this.activity.rippleBackground.startRippleAnimation();
        ObjectAnimator flip = FlipAnimations.createFlipAnimator(this.activity, this.activity.scanImage);
        flip.addListener(new WaterDropFlipListener(this));
        flip.start();
    }

    public void onAnimationRepeat(Animation animation) {}

    public void onAnimationStart(Animation animation) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
        // Sound counts as on when the preference is unset. The player is stored on the activity in
        // soundPlayer.
        if (preferences.getBoolean("Sound", true)) {
            this.activity.soundPlayer = MediaPlayer.create(this.activity, R.raw.fan_sound_long);
            this.activity.soundPlayer.start();
        }
        // Any exception from the chained call is caught and printed, so the start callback returns
        // normally and the sequence goes on.
        try {
            new com.a.a.d(this.activity, 10, R.drawable.prticle1, 4000L).a((-0.1F), 0.1F, (-0.1F), (0.02F)).a(3.0E-6F, 90).a(0, 360).b(120.0F).a(3000L).a(new com.a.a.b.c(0.0F, 1.5F, 0L, 1500L)).a(this.activity.scanImage, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
