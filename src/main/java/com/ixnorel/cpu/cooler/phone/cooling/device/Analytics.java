/*
 * Keeps one process-wide analytics object that creates and caches one tracker per AnalyticsTarget.
 * initialize must run exactly once before any getInstance call. A second initialize, or a
 * getInstance before it, throws IllegalStateException. Both static methods and getTracker are
 * synchronized, so the instance and the cache are only touched under a lock.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public final class Analytics {

    private static Analytics instance;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    public static synchronized void initialize(final Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
        instance = new Analytics(context);
    }

    private final Context context;

    private final Map<AnalyticsTarget, Tracker> trackers = new HashMap<AnalyticsTarget, Tracker>();

    private Analytics(final Context context) {
        // Only the application context is stored, so this long-lived singleton holds no reference
        // to the screen that called initialize.
        this.context = context.getApplicationContext();
    }

    public synchronized Tracker getTracker(final AnalyticsTarget target) {
        // The first request for a target builds its tracker from the app_tracker XML, and later
        // requests return that same cached tracker. Any target other than APP throws before
        // anything is cached.
        if (!trackers.containsKey(target)) {
            Tracker tracker;
            switch (target) {
                case APP:
                    tracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.app_tracker);
                    break;

                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            trackers.put(target, tracker);
        }

        return trackers.get(target);
    }
}
