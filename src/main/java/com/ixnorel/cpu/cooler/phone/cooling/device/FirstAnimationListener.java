package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

 /**
  * First link of a chain of listeners. Each one reveals a view and slides it in, then the next
  * link runs when that animation ends. The order is adContainer, firstLayout, secondLayout,
  * thirdLayout.
  */
 class FirstAnimationListener implements Animation.AnimationListener {

     final ForthScreen screen;
     final RelativeLayout firstLayout;
     final RelativeLayout secondLayout;
     final RelativeLayout thirdLayout;

    FirstAnimationListener(ForthScreen forthScreen, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout){
        this.screen = forthScreen;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The view is made visible before its animation starts so it is drawn while it moves in.
        screen.adContainer.setVisibility(View.VISIBLE);
        Animation animation1 = AnimationUtils.loadAnimation(screen, R.anim.right_move1);
        // The next link keeps this listener to reach the screen and the three layouts.
        animation1.setAnimationListener(new SecondAnimationListener(this));
        screen.adContainer.startAnimation(animation1);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


}
