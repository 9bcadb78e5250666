/*
 * Stand-in for the mobile ads SDK's AdListener: the callback for a loaded ad, which the stand-in
 * ad views never call, since no ad ever loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
