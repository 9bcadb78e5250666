/*
 * Stand-in for the mobile ads SDK's banner AdView: an empty view that loads no ad and calls no
 * network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored here, while the SDK's AdView starts loading a banner ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
