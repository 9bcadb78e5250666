/*
 * Animation listener that chains a reveal: when the animation it is attached to ends, the first
 * layout becomes visible and slides in from the right, and a SlideInStartListener built on this
 * listener takes the next step.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

class LayoutRevealListener implements Animation.AnimationListener {
	final AlreadyClean activity;
	final RelativeLayout firstLayout;
	/**
	 * The second to fourth layouts are not touched here; they are held so the listener passed
	 * along can reach them through this object.
	 */
	final RelativeLayout secondLayout;
	final RelativeLayout thirdLayout;
	final RelativeLayout fourthLayout;

	LayoutRevealListener(AlreadyClean activity, RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout, RelativeLayout fourthLayout) {
	this.activity = activity;
	this.firstLayout = firstLayout;
	
	this.secondLayout = secondLayout;
	this.thirdLayout = thirdLayout;
	this.fourthLayout = fourthLayout;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	firstLayout.setVisibility(View.VISIBLE);
	Animation slideInFromRight = AnimationUtils.loadAnimation(activity, R.anim.right_move1);
	slideInFromRight.setAnimationListener(new SlideInStartListener(this));
	firstLayout.startAnimation(slideInFromRight);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	
	}

	@Override
	public void onAnimationStart(Animation animation) {
	
	}

}
