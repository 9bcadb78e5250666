/*
 * Counting timer task like CountTask, except that each tick also moves a SeekArc. Each timer tick
 * posts a SeekArcCountTick to the activity's UI thread, since views may only change there. The
 * tick advances currentValue by stepSize. The Timer is held so the tick can cancel it when the
 * target is reached. The tick works on currentValue and unitLabel, which start as copies of
 * startValue and unit.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.widget.TextView;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.SeekArc;

import java.util.Timer;
import java.util.TimerTask;

final class SeekArcCountTask extends TimerTask {
    final int startValue;
    final String unit;
    final Activity activity;
    final double targetValue;
    final TextView textView;
    final SeekArc seekArc;
    final Timer timer;
    final int stepSize;

    int currentValue;
    String unitLabel;

    SeekArcCountTask(int startValue, String unit, Activity activity, double targetValue, TextView textView, SeekArc seekArc, Timer timer, int stepSize) {
        this.startValue = startValue;
        this.unit = unit;
        this.activity = activity;
        this.targetValue = targetValue;
        this.textView = textView;
        this.seekArc = seekArc;
        this.timer = timer;
        this.stepSize = stepSize;
        this.currentValue = startValue;
        this.unitLabel = unit;
    }

    public void run() {
        activity.runOnUiThread(new SeekArcCountTick(this));
    }

}
