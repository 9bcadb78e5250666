/*
 * Robolectric tests that opening the settings screen logs exactly one screen view under the
 * Tracker tag. They also check that Analytics is a single instance handing out one tracker per
 * target, refusing a second initialize and refusing get once reset.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

/**
 * Job 19: screen views recorded through AnalyticsApplication and Analytics.
 */
public class AnalyticsTest extends AppTest {

    @Test
    public void resumingAScreenRecordsItsScreenView() {
        // Cleared first so logs from earlier setup don't count.
        ShadowLog.clear();
        Robolectric.buildActivity(Setting.class).setup();
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
        assertEquals("screenview: Setting Screen of Sample Studio", ShadowLog.getLogsForTag("Tracker").get(0).msg);
    }

    @Test
    public void analyticsIsInitializedOnceAndKeepsOneTrackerPerTarget() {
        Tracker tracker = Analytics.getInstance().getTracker(AnalyticsTarget.APP);
        assertSame(tracker, Analytics.getInstance().getTracker(AnalyticsTarget.APP));
        assertThrows(IllegalStateException.class, () -> Analytics.initialize(RuntimeEnvironment.getApplication()));

        // Clearing the static field makes it look never initialized; AppTest's @After resets it
        // anyway.
        ReflectionHelpers.setStaticField(Analytics.class, "instance", null);
        assertThrows(IllegalStateException.class, Analytics::getInstance);
    }
}
