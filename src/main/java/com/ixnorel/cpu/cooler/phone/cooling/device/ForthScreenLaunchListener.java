/*
 * Ends the ThirdScreen flip sequence. When the reverse flip finishes, it opens ForthScreen with
 * the app count, shows the interstitial ad, and closes ThirdScreen with a slide transition.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.animation.Animator;
import android.content.Intent;

class ForthScreenLaunchListener implements Animator.AnimatorListener {
    final ThirdScreenAnimationListener listener;

    ForthScreenLaunchListener(ThirdScreenAnimationListener listener) {
        this.listener = listener;
    }

    public void onAnimationCancel(Animator animator) {}

    public void onAnimationEnd(Animator animator) {
        Intent intent = new Intent(this.listener.screen, ForthScreen.class);
        // The count travels under the extra key "totalApps".
        intent.putExtra("totalApps", this.listener.screen.totalApps);
        this.listener.screen.startActivity(intent);
        // A missing interstitialAd does not stop the launch. show() is called only when isLoaded()
        // returns true.
        if ((this.listener.screen.interstitialAd != null) && (this.listener.screen.interstitialAd.isLoaded())) {
            this.listener.screen.interstitialAd.show();
        }
        this.listener.screen.finish();
        // Called right after finish, this sets the enter and exit animations for leaving this
        // screen.
        this.listener.screen.overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
    }

    public void onAnimationRepeat(Animator animator) {}

    public void onAnimationStart(Animator animator) {}
}
