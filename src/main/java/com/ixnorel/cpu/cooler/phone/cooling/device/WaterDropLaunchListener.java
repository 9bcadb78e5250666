/*
 * Last step of the water-drop sequence. When the reverse flip ends, it opens ForthScreen with the
 * activity's totalApps and offers the interstitial ad. It then finishes WaterDropAnimation with a
 * right-move transition.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.Animator;
import android.content.Intent;

class WaterDropLaunchListener implements Animator.AnimatorListener {
    final WaterDropFlipListener parent;

    WaterDropLaunchListener(WaterDropFlipListener parent) {
        this.parent = parent;
    }

    public void onAnimationCancel(Animator animator) {}

    public void onAnimationEnd(Animator animator) {
        Intent intent = new Intent(this.parent.parent.activity, ForthScreen.class);
        // The count goes under the extra key "totalApps", the same key ForthScreenLaunchListener
        // uses.
        intent.putExtra("totalApps", this.parent.parent.activity.totalApps);
        this.parent.parent.activity.startActivity(intent);
        // The ad calls run only when interstitialAd is present and isLoaded() returns true.
        if ((this.parent.parent.activity.interstitialAd != null) && (this.parent.parent.activity.interstitialAd.isLoaded())) {
            this.parent.parent.activity.interstitialAd.show();
        }
        this.parent.parent.activity.finish();
        // Called after finish, this sets the animation pair for the switch away from this screen.
        this.parent.parent.activity.overridePendingTransition(R.anim.right_move1, R.anim.right_move);
    }

    public void onAnimationRepeat(Animator animator) {}

    public void onAnimationStart(Animator animator) {}
}
