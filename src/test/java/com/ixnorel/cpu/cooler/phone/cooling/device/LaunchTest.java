/*
 * Launch-flow test that runs the Splash screen, waits for its background thread, and checks what
 * that thread leaves behind. It checks the next screen it starts, the preference it writes and the
 * image it shows, then starts MainActivity from that very intent and checks that the clock ticks.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher (Splash) through to MainActivity, as the README's start command runs it.
 */
public class LaunchTest extends AppTest {

    @Test
    public void splashWaitsThenOpensMainActivity() throws Exception {
        setBatteryTemperature(305);
        // Exceptions thrown on the splash thread would not reach JUnit, so a temporary default
        // handler captures them for the assertion below.
        Throwable[] uncaught = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof SplashThread) {
                // Each SplashThread is joined for at most 5000 ms so the test cannot hang.
                thread.join(5000);
            }
        }
        // The previous handler is restored before asserting, so a failure here does not leak into
        // other tests.
        Thread.setDefaultUncaughtExceptionHandler(previous);
        // Work the thread posted to the UI thread runs only when the looper idles.
        idle(0);
        assertNull("the splash thread touches views only on the UI thread", uncaught[0]);

        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("activity_executed", false));
        assertNotNull(splash.findViewById(R.id.splash_image).getBackground());

        // MainActivity is built from the very intent Splash started, so extras from Splash reach
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(1000);
        assertTrue(((TextView) main.findViewById(R.id.section_label)).getText().toString().matches("\\d{1,2}:\\d\\d:\\d\\d"));
    }
}
