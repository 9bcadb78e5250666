package com.ixnorel.cpu.cooler.phone.cooling.device.series;

/**
 * interface for any datapoint
 */
public interface DataPointInterface {
	/**
	 * Series ordering and range lookup depend on getX staying the same for a stored point.
	 */
	double getX();

	double getY();
}
