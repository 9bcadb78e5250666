/*
 * Runs when ThirdScreen's first flip ends. It puts the ok image on the fan view and runs the 1500
 * ms reverse flip on that same view. ForthScreenLaunchListener is chained to leave the screen when
 * the flip finishes, and it reaches the screen through this listener's screen field.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.Animator;
import android.animation.ObjectAnimator;

class ThirdScreenAnimationListener implements Animator.AnimatorListener {
    final ThirdScreen screen;

    ThirdScreenAnimationListener(ThirdScreen screen) {
        this.screen = screen;
    }

    public void onAnimationCancel(Animator animator) {}

    public void onAnimationEnd(Animator animator) {
        this.screen.fanImage.setImageDrawable(screen.getResources().getDrawable(R.drawable.ok_reverse));
        ObjectAnimator reverseFlip = FlipAnimations.createFlipReverseAnimator(this.screen, this.screen.fanImage);
        reverseFlip.addListener(new ForthScreenLaunchListener(this));
        reverseFlip.start();
    }

    public void onAnimationRepeat(Animator animator) {}

    public void onAnimationStart(Animator animator) {}
}
