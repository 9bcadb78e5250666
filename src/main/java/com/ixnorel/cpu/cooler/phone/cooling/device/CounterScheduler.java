/*
 * Starts repeating timers that count a label up from startValue toward targetValue, and the arc
 * variant also moves a SeekArc. The first tick comes after delay milliseconds, then one every
 * delay milliseconds.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.widget.TextView;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.SeekArc;

import java.util.Timer;

public class CounterScheduler {

    public static void startTextCounter(final TextView view, final int startValue, final double targetValue, final String unit, final int delay, final Activity activity) {
        final Timer timer = new Timer();
        int step = 1;
        // Targets above 9 count by 2. With start 0 and target 25 the label shows 0, 2, … 24, then
        // 26 is clamped to 25 and the timer stops.
        if (targetValue > 9)
            step = 2;

        timer.schedule(new CountTask(startValue, unit, activity, targetValue, view, timer, step), delay, delay);
    }

    public static void startArcCounter(final TextView view, final int startValue, final double targetValue, final String unit, final int delay, final Activity activity, final SeekArc seekArc) {
        final Timer timer = new Timer();
        int step = 1;
        if (targetValue > 9)
            step = 2;
        timer.schedule(new SeekArcCountTask(startValue, unit, activity, targetValue, view, seekArc, timer, step), delay, delay);
    }

}
