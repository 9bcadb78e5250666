/*
 * Middle link that reads the layouts and screen through its FirstAnimationListener parent and
 * passes itself on to ThirdAnimationListener, which reaches the same fields through parent.parent.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Second link: once the ad container's animation ends, reveals and animates firstLayout, then
 * hands off to ThirdAnimationListener.
 */
class SecondAnimationListener implements Animation.AnimationListener {
    final FirstAnimationListener parent;

    SecondAnimationListener(FirstAnimationListener parent){
        this.parent = parent;
    }


    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility is set before the animation starts so the view is on screen while it slides
        // in.
        parent.firstLayout.setVisibility(View.VISIBLE);
        Animation animation1 = AnimationUtils.loadAnimation(parent.screen, R.anim.right_move1);
        // The next link is attached before the start, so it fires when firstLayout's animation
        // ends.
        animation1.setAnimationListener(new ThirdAnimationListener(this));
        parent.firstLayout.startAnimation(animation1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
    @Override
    public void onAnimationStart(Animation animation) {

    }
}
