package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Last link of the reveal. No listener is attached to the fourth slide, so the chain stops here.
 */
class SlideInThirdListener implements Animation.AnimationListener {
    final SlideInSecondListener parent;

    SlideInThirdListener(SlideInSecondListener paramSlideInSecondListener) {
        this.parent = paramSlideInSecondListener;
    }

    public void onAnimationEnd(Animation paramAnimation) {
        // The fourth layout appears only after the third has slid in.
        this.parent.parent.screen.fourthLayout.setVisibility(View.VISIBLE);
        Animation localAnimation = AnimationUtils.loadAnimation(this.parent.parent.screen.activity, R.anim.right_move1);
        this.parent.parent.screen.fourthLayout.startAnimation(localAnimation);
    }

    public void onAnimationRepeat(Animation paramAnimation) {}

    public void onAnimationStart(Animation paramAnimation) {}
}
