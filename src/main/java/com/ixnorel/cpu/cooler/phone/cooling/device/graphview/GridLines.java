/*
 * The grid styles; BOTH draws horizontal and vertical lines.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.graphview;

/**
 * Which grid lines GridLabelRenderer draws.
 */
public enum GridLines {
    BOTH
}
