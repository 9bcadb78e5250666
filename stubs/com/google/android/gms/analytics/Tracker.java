/*
 * Stand-in for the analytics SDK's Tracker: it logs each hit that it is sent (android.util.Log,
 * tag "Tracker") with the screen name set, and sends nothing anywhere.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private String screenName;

    Tracker() {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * The SDK's send queues the hit for dispatch, while this one only logs it.
     */
    public void send(Map<String, String> hit) {
        Log.i("Tracker", hit.get("&t") + ": " + screenName);
    }
}
