/*
 * Stand-in for the analytics SDK's GoogleAnalytics, whose implementation no registry here serves:
 * it hands out trackers that log their hits and send nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * configResId is ignored here, while the SDK reads the tracker's settings from that XML
     * resource.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }

    /**
     * Trackers log each hit as it is sent, so none wait here.
     */
    public void dispatchLocalHits() {
    }
}
