/*
 * Builds the view animations used by the cooling screens. There is a forward flip of 700 ms and a
 * reverse flip of 1500 ms, both loaded from animator resources and bound to the given view. The
 * durations set here override any given in the resources. There is also a fan rotation loaded as a
 * view Animation. Nothing here starts an animation.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class FlipAnimations {
    public static ObjectAnimator createFlipAnimator(Context context, View view) {
        ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
        animator.setTarget(view);
        animator.setDuration(700L);
        return animator;
    }

    public static Animation createRotateAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.rotate_fan);
    }

    public static ObjectAnimator createFlipReverseAnimator(Context context, View view) {
        ObjectAnimator animator = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping_reverse);
        animator.setTarget(view);
        animator.setDuration(1500L);
        return animator;
    }
}
