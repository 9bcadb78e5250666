/*
 * Last link in the slide-in chain. When the third layout's slide ends, it shows the fourth layout
 * and slides it in from the right. No listener is attached, so the chain stops there. The fourth
 * layout and activity are reached three parent links up.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class SlideInThirdListener implements Animation.AnimationListener {
    final SlideInSecondListener parent;

    SlideInThirdListener(SlideInSecondListener parent) {
        this.parent = parent;
    }

    public void onAnimationEnd(Animation animation) {
        this.parent.parent.parent.fourthLayout.setVisibility(View.VISIBLE);
        Animation slideInFromRight = AnimationUtils.loadAnimation(this.parent.parent.parent.activity, R.anim.right_move1);
        this.parent.parent.parent.fourthLayout.startAnimation(slideInFromRight);
    }

    public void onAnimationRepeat(Animation animation) {}

    public void onAnimationStart(Animation animation) {}
}
