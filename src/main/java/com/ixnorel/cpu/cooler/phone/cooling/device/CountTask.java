/*
 * Timer task for a counting text label. On each timer tick it posts a CountTick to the activity's
 * UI thread, because only that thread may change the TextView. The tick advances currentValue by
 * stepSize. The timer is kept here so the tick can cancel it once the target is shown.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

final class CountTask extends TimerTask {
    final int startValue;
    final String unit;
    final Activity activity;
    final double targetValue;
    final TextView textView;
    final Timer timer;
    final int stepSize;

    int currentValue;
    String unitLabel;

    CountTask(int startValue, String unit, Activity activity, double targetValue, TextView textView, Timer timer, int stepSize) {
        this.startValue = startValue;
        this.unit = unit;
        this.activity = activity;
        this.targetValue = targetValue;
        this.textView = textView;
        this.timer = timer;
        this.stepSize = stepSize;
        this.currentValue = startValue;
        this.unitLabel = unit;
    }

    public void run() {
        activity.runOnUiThread(new CountTick(this));
    }

}
