/*
 * Second step of the water-drop sequence. After the forward flip of the scan image ends, it swaps
 * in the ok image and runs the 1500 ms reverse flip on the same view. WaterDropLaunchListener is
 * chained to leave the screen. The activity is reached through the parent listener.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.Animator;
import android.animation.ObjectAnimator;

class WaterDropFlipListener implements Animator.AnimatorListener {
    final WaterDropAnimationListener parent;

    WaterDropFlipListener(WaterDropAnimationListener parent) {
        this.parent = parent;
    }

    public void onAnimationCancel(Animator animator) {}

    public void onAnimationEnd(Animator animator) {
        this.parent.activity.scanImage.setImageDrawable(this.parent.activity.getResources().getDrawable(R.drawable.ok_reverse));
        ObjectAnimator reverseFlip = FlipAnimations.createFlipReverseAnimator(this.parent.activity, this.parent.activity.scanImage);
        reverseFlip.addListener(new WaterDropLaunchListener(this));
        reverseFlip.start();
    }

    public void onAnimationRepeat(Animator animator) {}

    public void onAnimationStart(Animator animator) {}
}
