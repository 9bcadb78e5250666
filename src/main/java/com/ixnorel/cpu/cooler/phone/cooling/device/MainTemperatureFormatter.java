/*
 * Builds the axis label texts for the main screen's graph. X values pass through LabelFormatter's
 * number format unchanged, while Y values get that same text plus a degree suffix picked from the
 * stored unit preference. The preference is read again for every Y label, so a change of unit
 * shows on the next redraw without a new formatter. GridLabelRenderer also measures the suffixed
 * label of the highest Y, so the suffix widens the label column.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.LabelFormatter;

class MainTemperatureFormatter extends LabelFormatter {

    /**
     * Used only as the Context that reads the default shared preferences.
     */
    final MainActivity activity;
    MainTemperatureFormatter(MainActivity mainActivity){

         activity = mainActivity;
    }

    @Override
    public String formatLabel(double value, boolean isValueX) {
            String superReturn;
        // GridLabelRenderer passes true for the labels below the grid and false for those left of
        // it; e.g. Y value 30.456 with unit C gives "30.46°C".
        if (isValueX) {
            superReturn = super.formatLabel(value, isValueX);
        } else {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                        // "TempUnit" defaults to "C". Any other value, compared
                        // case-insensitively, shows °F. Only the suffix changes; the number itself
                        // is not converted here.
                        String temperatureUnit = prefs.getString("TempUnit", "C");
                       if (temperatureUnit.equalsIgnoreCase("C")) {
                           Log.i("Value",value+"");
                           superReturn = super.formatLabel(value, isValueX) + "°C";
                       }
                           else {
                           superReturn = super.formatLabel(value, isValueX) + "°F";
                       }
                       }
                // Both branches assign superReturn, so it is always set here.
                return superReturn;
    }
}
