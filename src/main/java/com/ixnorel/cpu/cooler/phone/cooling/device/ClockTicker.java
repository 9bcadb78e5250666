/*
 * Runnable that calls MainActivity.addGraphPoint, writes the current time as h:mm:ss into
 * sectionLabel, and then reposts itself on the activity's handler.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ClockTicker implements Runnable {
    final MainActivity activity;

    ClockTicker(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.addGraphPoint();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("h:mm:ss");

        activity.sectionLabel.setText(format.format(calendar.getTime()));
        // Reposting itself keeps the tick running about once a second until the callback is
        // removed from the handler.
        activity.handler.postDelayed(this, 1000);
    }
}
