package com.ixnorel.cpu.cooler.phone.cooling.device;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Refreshes the screen and its clock, then reposts itself to run again one second later.
 */
class ClockTickRunnable implements Runnable {
    final AlreadyClean screen;

    ClockTickRunnable(AlreadyClean screen) {
        this.screen = screen;
    }

    public void run() {
        screen.updateGraph();
        Calendar calendar = Calendar.getInstance();
        // "h:mm:ss" is 12-hour with no AM/PM, e.g. 3:07:09.
        SimpleDateFormat format = new SimpleDateFormat("h:mm:ss");
        this.screen.sectionLabel.setText(format.format(calendar.getTime()));
        // Reposting from inside run keeps the loop going for as long as handler still holds it.
        this.screen.handler.postDelayed(this, 1000L);
    }
}
