/*
 * Last link of the ForthScreen reveal chain: when secondLayout's slide ends, it shows thirdLayout
 * and starts right_move1 on it with no listener, so the chain stops here.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FourthAnimationListener implements Animation.AnimationListener {
    final ThirdAnimationListener parent;

    FourthAnimationListener(ThirdAnimationListener parent){
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Three parent hops reach the FirstAnimationListener that holds the layouts and the
        // screen.
        parent.parent.parent.thirdLayout.setVisibility(View.VISIBLE);
        Animation animation1 = AnimationUtils.loadAnimation(parent.parent.parent.screen, R.anim.right_move1);
        parent.parent.parent.thirdLayout.startAnimation(animation1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
