/*
 * The contract a GraphView relies on: it reads a series' bounds for the viewport, asks it to draw
 * itself, and registers with it so new data can bring a redraw.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.series;

import android.graphics.Canvas;

import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.GraphView;

import java.util.Iterator;

/**
 * A series of data points that a GraphView draws in its viewport.
 */
public interface Series {
	/**
	 * Viewport reads the four bounds only while isEmpty is false.
	 */
	double getMinX();

	double getMaxX();

	double getMinY();

	double getMaxY();

	/**
	 * The points to draw for an x window, in ascending x order.
	 */
	Iterator iterator(double lowestXValue, double highestXValue);

	/**
	 * isSecondScale picks which Y bounds to draw against; GraphView always passes false.
	 */
	void draw(GraphView graphView, Canvas canvas, boolean isSecondScale);

	String getTitle();

	int getColor();

	void tap(float x, float y);

	/**
	 * Registers a graph to be told of new data.
	 */
	void addView(GraphView view);

	boolean isEmpty();
}
