/*
 * Y bounds for a second scale. With no setter, both getters always return 0, whatever
 * completeRange is.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.graphview;

/**
 * The Y bounds of a series drawn against a second scale. No series of this app uses one, so the
 * bounds stay 0.
 */
public class SecondScale {
    private double minY;
    private double maxY;

    public double getMinY(boolean completeRange) {
        return minY;
    }

    public double getMaxY(boolean completeRange) {
        return maxY;
    }
}
