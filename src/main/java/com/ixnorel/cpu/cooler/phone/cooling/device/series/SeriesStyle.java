/*
 * Holds mutable drawing settings for one LineGraphSeries, which reads and writes the fields
 * directly; the defaults are a 5 px line with no fill and no circles.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.series;

import android.graphics.Color;

final class SeriesStyle {
	int thickness;
	DrawMode drawMode;
	float tapRadius;
	boolean drawFill;
	boolean drawDataPoints;
	float dataPointRadius;
	int backgroundColor;
	final LineGraphSeries owner;

	SeriesStyle(LineGraphSeries series) {
		this.owner = series;
		this.thickness = 5;
		this.tapRadius = 10.0F;
		this.drawFill = false;
		this.drawDataPoints = false;
		this.dataPointRadius = 10.0F;
		// An alpha of 100 out of 255 makes the default fill translucent.
		this.backgroundColor = Color.argb(100, 172, 218, 255);
	}
}
