/*
 * Plain holder for three TextView references, with package access and no logic.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.widget.TextView;

public class ItemViewHolder {
    TextView titleText;
    TextView subtitleText;
    TextView valueText;

    public ItemViewHolder() {
    }
}
