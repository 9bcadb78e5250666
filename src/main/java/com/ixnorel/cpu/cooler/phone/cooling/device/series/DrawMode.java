/*
 * The ways a series can mark its values; POINT is the only one.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.series;

/**
 * How a series marks its values.
 */
public enum DrawMode {
	POINT
}
