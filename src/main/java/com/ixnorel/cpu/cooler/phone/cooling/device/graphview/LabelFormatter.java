/*
 * The default label text: a locale number format that keeps at most two fraction digits, used for
 * both axes.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.graphview;

import java.text.NumberFormat;

/**
 * Turns axis values into label texts, with at most two decimals, e.g. 30.456 gives "30.46".
 * Subclasses add units.
 */
public class LabelFormatter {
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance();

    public LabelFormatter() {
        numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * isValueX is not read here; it lets subclasses format the two axes differently.
     */
    public String formatLabel(double value, boolean isValueX) {
        return numberFormat.format(value);
    }
}
