package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Second link of the reveal. When the second layout's slide ends, it shows and slides in the
 * third.
 */
class SlideInSecondListener implements Animation.AnimationListener {
    final SlideInStartListener parent;

    SlideInSecondListener(SlideInStartListener paramSlideInStartListener) {
        this.parent = paramSlideInStartListener;
    }

    public void onAnimationEnd(Animation paramAnimation) {
        // Kept hidden until the previous slide finishes.
        this.parent.screen.thirdLayout.setVisibility(View.VISIBLE);
        Animation localAnimation = AnimationUtils.loadAnimation(this.parent.screen.activity, R.anim.right_move1);
        localAnimation.setAnimationListener(new SlideInThirdListener(this));
        this.parent.screen.thirdLayout.startAnimation(localAnimation);
    }

    public void onAnimationRepeat(Animation paramAnimation) {}

    public void onAnimationStart(Animation paramAnimation) {}
}
