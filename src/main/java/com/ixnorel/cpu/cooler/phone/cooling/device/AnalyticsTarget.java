/*
 * These values key the tracker cache in Analytics, and APP is the only one it can build.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

public enum AnalyticsTarget {
    APP
}
