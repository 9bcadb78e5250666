package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Application;
import android.content.Context;

public class AnalyticsApplication extends Application {

    public static final String TAG = AnalyticsApplication.class.getSimpleName();

    private static AnalyticsApplication mInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first. Application.onCreate runs before any activity is created, so screens calling
        // getInstance() get this object.
        mInstance = this;
        Analytics.initialize2(this);
        // Requests the APP tracker once at startup. getTracker() below asks for the same target.
        Analytics.getInstance2().getTracker(AnalyticsTarget.APP);
    }

    public static synchronized AnalyticsApplication getInstance() {
        return mInstance;
    }

    /**
     * Records a screen view for the given screen name.
     *
     * @param screenName The name of the screen to record.
     */
    public void trackScreen(String screenName) {

        com.google.android.gms.analytics.q t = getTracker();

        // Set screen name.
        t.a(screenName);

        // Send a screen view.
        t.a(new com.google.android.gms.analytics.n().a());

        com.google.android.gms.analytics.h.a((Context) this).i();

    }

    public synchronized com.google.android.gms.analytics.q getTracker() {
        Analytics analytics = Analytics.getInstance2();
        return analytics.getTracker(AnalyticsTarget.APP);
    }
}
