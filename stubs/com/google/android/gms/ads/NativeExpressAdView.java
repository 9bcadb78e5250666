/*
 * Stand-in for the mobile ads SDK's NativeExpressAdView: an empty view that loads no ad, so its
 * listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends AdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is dropped here, while the SDK's view keeps it and calls it back.
     */
    public void setAdListener(AdListener adListener) {
    }
}
