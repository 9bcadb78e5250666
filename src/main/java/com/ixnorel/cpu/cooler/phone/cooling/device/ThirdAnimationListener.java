/*
 * Third link of the reveal chain: after firstLayout's slide ends, it shows secondLayout, animates
 * it with right_move1 and chains FourthAnimationListener for thirdLayout.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ThirdAnimationListener implements Animation.AnimationListener {

    final SecondAnimationListener parent;

    ThirdAnimationListener(SecondAnimationListener secondAnimationListener){
        this.parent = secondAnimationListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // parent.parent is the FirstAnimationListener holding the layouts and the ForthScreen used
        // as Context.
        parent.parent.secondLayout.setVisibility(View.VISIBLE);
        Animation animation1 = AnimationUtils.loadAnimation(parent.parent.screen, R.anim.right_move1);
        animation1.setAnimationListener(new FourthAnimationListener(this));
        parent.parent.secondLayout.startAnimation(animation1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
