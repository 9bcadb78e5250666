/*
 * Immutable x/y pair used as a series point; for x 1 and y 2.5, toString gives [1.0/2.5].
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.series;

import java.io.Serializable;

public class DataPoint implements DataPointInterface, Serializable {
	private double x;
	private double y;

	public DataPoint(double x, double y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public double getX() {
		return this.x;
	}

	@Override
	public double getY() {
		return this.y;
	}

	@Override
	public String toString() {
		return "[" + this.x + "/" + this.y + "]";
	}
}
