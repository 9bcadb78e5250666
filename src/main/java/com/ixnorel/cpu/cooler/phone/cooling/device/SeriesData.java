package com.ixnorel.cpu.cooler.phone.cooling.device;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder of the scanned processes. Serialization succeeds only if the AppProcess
 * entries serialize too. The constructor starts with an empty list, not null.
 */
public class SeriesData implements Serializable {
    ArrayList<AppProcess> values;
    int count;
    int offset;

    public void setCount(int count) {
        this.count = count;
    }

    public void setValues(ArrayList<AppProcess> values) {
        this.values = values;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public SeriesData() {
        this.values = new ArrayList<AppProcess>();
    }

}
