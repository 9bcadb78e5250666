package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Builds the flip and rotate animations used by the cleaning screens.
 */
public class FlipAnimations {
    public static ObjectAnimator createFlipAnimator(Context paramContext, View paramView) {
        // The animator XML must have an ObjectAnimator at its root, or this cast throws.
        ObjectAnimator localObjectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(paramContext, R.animator.flipping);
        localObjectAnimator.setTarget(paramView);
        // The duration set here overrides the XML one: 700 ms for the forward flip.
        localObjectAnimator.setDuration(700L);
        return localObjectAnimator;
    }

    public static Animation createRotateAnimation(Context paramContext) {
        // Returns a view Animation, not an Animator, so the caller starts it on a view.
        return AnimationUtils.loadAnimation(paramContext, R.anim.rotate_fan);
    }

    public static ObjectAnimator createFlipReverseAnimator(Context paramContext, View paramView) {
        ObjectAnimator localObjectAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(paramContext, R.animator.flipping_reverse);
        localObjectAnimator.setTarget(paramView);
        // The reverse flip runs 1500 ms, more than twice the forward one.
        localObjectAnimator.setDuration(1500L);
        return localObjectAnimator;
    }
}
