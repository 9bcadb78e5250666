/*
 * Graph label formatter that leaves x labels to the base formatter and adds a degree unit to y
 * labels. The unit follows the TempUnit preference, read on every call. A missing value or "C"
 * gives °C, and anything else gives °F. Only the suffix changes, since the number itself is never
 * converted.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.LabelFormatter;

class TemperatureFormatter extends LabelFormatter {
    final AlreadyClean screen;

    TemperatureFormatter(AlreadyClean screen) {
        this.screen = screen;
    }

    @Override
    public String formatLabel(double value, boolean isValueX) {
        String str;
        if (isValueX) {
            str = super.formatLabel(value, isValueX);
        } else {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.screen);
            if (preferences.getString("TempUnit", "C").equalsIgnoreCase("C")) {
                Log.i("Value", value + "");
                str = super.formatLabel(value, isValueX) + "\u00b0C";
            } else {
                str = super.formatLabel(value, isValueX) + "\u00b0F";
            }
        }
        return str;
    }
}
