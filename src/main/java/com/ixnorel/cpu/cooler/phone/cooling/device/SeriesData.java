package com.ixnorel.cpu.cooler.phone.cooling.device;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable holder. values is a raw list, so serialization succeeds only if its elements are
 * serializable too. The constructor starts with an empty list, not null.
 */
public class SeriesData implements Serializable {
    @SuppressWarnings("rawtypes")
    ArrayList values;
    int count;
    int offset;

    public void setCount(int count) {
        this.count = count;
    }

    public void setValues(ArrayList values) {
        this.values = values;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public SeriesData() {
        this.values = new ArrayList();
    }

}
