package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * First link of a staggered reveal. When the first slide ends, it shows the second layout and
 * slides it in.
 */
class SlideInStartListener implements Animation.AnimationListener {
    final LayoutRevealListener screen;

    SlideInStartListener(LayoutRevealListener paramLayoutRevealListener) {
        this.screen = paramLayoutRevealListener;
    }

    public void onAnimationEnd(Animation paramAnimation) {
        // Made visible only now, so the layout does not appear before its turn.
        this.screen.secondLayout.setVisibility(View.VISIBLE);
        Animation localAnimation = AnimationUtils.loadAnimation(this.screen.activity, R.anim.right_move1);
        // The next link shows and slides in the third layout when this slide ends.
        localAnimation.setAnimationListener(new SlideInSecondListener(this));
        this.screen.secondLayout.startAnimation(localAnimation);
    }

    public void onAnimationRepeat(Animation paramAnimation) {}

    public void onAnimationStart(Animation paramAnimation) {}
}
