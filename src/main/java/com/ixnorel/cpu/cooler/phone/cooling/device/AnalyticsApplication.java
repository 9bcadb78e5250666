package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {

    public static final String TAG = AnalyticsApplication.class.getSimpleName();

    private static AnalyticsApplication mInstance;


    @Override
    public void onCreate() {
        super.onCreate();
        // Set first. Application.onCreate runs before any activity is created, so screens calling
        // getInstance() get this object.
        mInstance = this;
        Analytics.initialize(this);
        // Requests the APP tracker once at startup. getTracker() below asks for the same target.
        Analytics.getInstance().getTracker(AnalyticsTarget.APP);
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

        Tracker t = getTracker();

        // Set screen name.
        t.setScreenName(screenName);

        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());

        GoogleAnalytics.getInstance(this).dispatchLocalHits();

    }

    public synchronized Tracker getTracker() {
        Analytics analytics = Analytics.getInstance();
        return analytics.getTracker(AnalyticsTarget.APP);
    }
}
