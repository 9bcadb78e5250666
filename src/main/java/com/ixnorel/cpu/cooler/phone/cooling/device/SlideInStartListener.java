/*
 * First link in the slide-in chain. When the first animation ends, it makes the second layout
 * visible and slides it in from the right, with SlideInSecondListener chained to run next. Each
 * layout is made visible just before its own slide starts, so they appear one after another.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInStartListener implements Animation.AnimationListener {
    final LayoutRevealListener parent;

    SlideInStartListener(LayoutRevealListener parent) {
        this.parent = parent;
    }

    public void onAnimationEnd(Animation animation) {
        this.parent.secondLayout.setVisibility(View.VISIBLE);
        Animation slideInFromRight = AnimationUtils.loadAnimation(this.parent.activity, R.anim.right_move1);
        slideInFromRight.setAnimationListener(new SlideInSecondListener(this));
        this.parent.secondLayout.startAnimation(slideInFromRight);
    }

    public void onAnimationRepeat(Animation animation) {}

    public void onAnimationStart(Animation animation) {}
}
