package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * After the forward flip on scanImage, shows ok_reverse and plays the reverse flip.
 */
class WaterDropFlipListener implements Animator.AnimatorListener {
    final WaterDropAnimationListener parent;

    WaterDropFlipListener(WaterDropAnimationListener paramWaterDropAnimationListener) {
        this.parent = paramWaterDropAnimationListener;
    }

    public void onAnimationCancel(Animator paramAnimator) {}

    public void onAnimationEnd(Animator paramAnimator) {
        // The image is swapped before the reverse flip starts.
        this.parent.activity.scanImage.setImageDrawable(this.parent.activity.getResources().getDrawable(R.drawable.ok_reverse));
        ObjectAnimator localObjectAnimator = FlipAnimations.createFlipReverseAnimator(this.parent.activity, this.parent.activity.scanImage);
        // WaterDropLaunchListener reaches the activity through this listener's parent chain.
        localObjectAnimator.addListener(new WaterDropLaunchListener(this));
        localObjectAnimator.start();
    }

    public void onAnimationRepeat(Animator paramAnimator) {}

    public void onAnimationStart(Animator paramAnimator) {}
}
