package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.Animator;
import android.animation.ObjectAnimator;

/**
 * Second stage of the third screen's fan flip. When the forward flip ends, it swaps in ok_reverse
 * and plays the reverse flip.
 */
class ThirdScreenAnimationListener implements Animator.AnimatorListener {
    final ThirdScreen screen;

    ThirdScreenAnimationListener(ThirdScreen paramThirdScreen) {
        this.screen = paramThirdScreen;
    }

    public void onAnimationCancel(Animator paramAnimator) {}

    public void onAnimationEnd(Animator paramAnimator) {
        // The image is swapped before the reverse flip starts.
        this.screen.fanImage.setImageDrawable(screen.getResources().getDrawable(R.drawable.ok_reverse));
        ObjectAnimator localObjectAnimator = FlipAnimations.createFlipReverseAnimator(this.screen, this.screen.fanImage);
        // The launch listener reaches the screen through this listener.
        localObjectAnimator.addListener(new ForthScreenLaunchListener(this));
        localObjectAnimator.start();
    }

    public void onAnimationRepeat(Animator paramAnimator) {}

    public void onAnimationStart(Animator paramAnimator) {}
}
