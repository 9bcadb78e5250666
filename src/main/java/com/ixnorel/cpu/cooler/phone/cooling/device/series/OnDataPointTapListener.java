package com.ixnorel.cpu.cooler.phone.cooling.device.series;

/**
 * Called from AbstractSeries.tap only when a drawn point lies within 120 of the tap.
 */
public interface OnDataPointTapListener
{
	/**
	 * gets called when user has tapped on a datapoint
	 */
	public void onTap(Series series, DataPointInterface datapoint);
}
