/*
 * Base class for the app's Robolectric tests, with helpers that fake the battery broadcast, move
 * the main looper's clock and read the next started activity.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared setup: the Application is made anew for each test while Analytics' static instance lives
 * on in the sandbox, so it is reset after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void resetAnalytics() {
        ReflectionHelpers.setStaticField(Analytics.class, "instance", null);
    }

    /** The sticky battery broadcast a phone always holds, in tenths of a degree Celsius. */
    static void setBatteryTemperature(int tenths) {
        // Sticky, so a receiver registered later still gets it at once; e.g. 305 means 30.5 °C.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths));
    }

    static void idle(long millis) {
        // Runs the tasks and animation steps due within that time on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted(Activity activity) {
        // Takes the intent off the queue, so each call gives the next one, or null when none is
        // left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
