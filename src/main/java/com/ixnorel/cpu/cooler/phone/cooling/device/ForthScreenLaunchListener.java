package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.Animator;
import android.content.Intent;

/**
 * Last stage after the reverse flip. It opens ForthScreen, then finishes the third screen.
 */
class ForthScreenLaunchListener implements Animator.AnimatorListener {
    final ThirdScreenAnimationListener listener;

    ForthScreenLaunchListener(ThirdScreenAnimationListener paramThirdScreenAnimationListener) {
        this.listener = paramThirdScreenAnimationListener;
    }

    public void onAnimationCancel(Animator paramAnimator) {}

    public void onAnimationEnd(Animator paramAnimator) {
        Intent localIntent = new Intent(this.listener.screen, ForthScreen.class);
        // ForthScreen gets the count under the extra key "totalApps".
        localIntent.putExtra("totalApps", this.listener.screen.totalApps);
        this.listener.screen.startActivity(localIntent);
        // A missing interstitialAd does not stop the launch. show() is called only when isLoaded()
        // returns true.
        if ((this.listener.screen.interstitialAd != null) && (this.listener.screen.interstitialAd.isLoaded())) {
            this.listener.screen.interstitialAd.show();
        }
        this.listener.screen.finish();
        // overridePendingTransition has to follow startActivity and finish to apply to this
        // switch.
        this.listener.screen.overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
    }

    public void onAnimationRepeat(Animator paramAnimator) {}

    public void onAnimationStart(Animator paramAnimator) {}
}
