/*
 * Second link in the slide-in chain. When the second layout's slide ends, it shows the third
 * layout and slides it in from the right, with SlideInThirdListener chained next. The layouts and
 * activity are reached through SlideInStartListener's parent.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInSecondListener implements Animation.AnimationListener {
    final SlideInStartListener parent;

    SlideInSecondListener(SlideInStartListener parent) {
        this.parent = parent;
    }

    public void onAnimationEnd(Animation animation) {
        this.parent.parent.thirdLayout.setVisibility(View.VISIBLE);
        Animation slideInFromRight = AnimationUtils.loadAnimation(this.parent.parent.activity, R.anim.right_move1);
        slideInFromRight.setAnimationListener(new SlideInThirdListener(this));
        this.parent.parent.thirdLayout.startAnimation(slideInFromRight);
    }

    public void onAnimationRepeat(Animation animation) {}

    public void onAnimationStart(Animation animation) {}
}
