/*
 * Stores data points in an x-ordered list, notifies each attached GraphView when points are
 * appended, and maps screen positions back to points for taps. Subclasses draw the points and call
 * storePoint for each visible one, and tap then searches those stored positions. iterator returns
 * either the whole list or a SeriesIterator limited to an x range. appendData enforces ascending x
 * and caps the list length by dropping the oldest point.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.series;

import android.graphics.PointF;

import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.GraphView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * abstract class as container for a series of the datapoints
 *
 * the Series needs to be ordered ASC by the x-value (ascending).
 */
public abstract class AbstractSeries implements Series {
	/**
	 * Called from tap with the nearest stored point; while it is null, taps are ignored.
	 */
	protected OnDataPointTapListener tapListener;
	final List values;
	/**
	 * Maps screen position to data point; subclasses fill it while drawing and clearPoints empties
	 * it.
	 */
	private Map pointMap;
	private int color;
	private List views;
	private String title;

	public AbstractSeries() {
		this.pointMap = new HashMap();
		this.color = -16746548;
		this.views = new ArrayList();
		this.values  = new ArrayList();
	}

	@Override
	public double getMinX() {
		return this.values.isEmpty()?0.0D:((DataPointInterface)values.get(0)).getX();
	}

	@Override
	public Iterator iterator(double lowestXValue, double highestXValue) {
		// When the range covers every value, the plain list iterator is enough; otherwise
		// SeriesIterator trims to the range plus one point on each side.
		return lowestXValue <= this.getMinX() && highestXValue >= this.getMaxX()?this.values.iterator():new SeriesIterator(this, lowestXValue, highestXValue);
	}

	@Override
	public void tap(float x, float y) {
		if(this.tapListener != null) {
			DataPointInterface datapoint = this.findClosestPoint(x, y);
			if(datapoint != null) {
				this.tapListener.onTap(this, datapoint);
			}
		}

	}

	protected void storePoint(float x, float y, DataPointInterface datapoint) {
		this.pointMap.put(new PointF(x, y), datapoint);
	}

	public void setColor(int color) {
		this.color = color;
	}

	/**
	 * With a point, compares it to the last stored x; with null, walks the whole list. Lists of
	 * zero or one value are not checked here.
	 */
	protected void checkOrder(DataPointInterface datapoint) {
		if(this.values.size() > 1) {
			if(datapoint != null) {
				if(datapoint.getX() < ((DataPointInterface)this.values.get(this.values.size() - 1)).getX()) {
					throw new IllegalArgumentException("new x-value must be greater then the last value. x-values has to be ordered in ASC.");
				}
			} else {
				double lastX = ((DataPointInterface)this.values.get(0)).getX();

				for(int index = 1; index < this.values.size(); ++index) {
					if(((DataPointInterface)this.values.get(index)).getX() != Double.NaN) {
						if(lastX > ((DataPointInterface)this.values.get(index)).getX()) {
							throw new IllegalArgumentException("The order of the values is not correct. X-Values have to be ordered ASC. First the lowest x value and at least the highest x value.");
						}

						lastX = ((DataPointInterface)this.values.get(index)).getX();
					}
				}
			}
		}

	}

	public void appendData(DataPointInterface value, boolean scrollToEnd, int maxDataPoints) {
		this.appendData(value, scrollToEnd, maxDataPoints, false);
	}

	public void appendData(DataPointInterface value, boolean scrollToEnd, int maxDataPoints, boolean silent) {
		this.checkOrder(value);
		// This check covers a single stored value, which checkOrder skips; equal x values pass
		// both checks.
		if(!this.values.isEmpty() && value.getX() < ((DataPointInterface)this.values.get(this.values.size() - 1)).getX()) {
			throw new IllegalArgumentException("new x-value must be greater then the last value. x-values has to be ordered in ASC.");
		} else {
			synchronized(this.values) {
				// keep at most maxDataPoints values by dropping the oldest one
				if(this.values.size() < maxDataPoints) {
					this.values.add(value);
				} else {
					// With maxDataPoints 50 and 50 stored values, index 0 is removed before the
					// add, so the size stays 50.
					this.values.remove(0);
					this.values.add(value);
				}
			}

			if(!silent) {
				// newData is false only for the very first point, and GraphView receives it as the
				// onDataChanged flag.
				boolean newData = this.values.size() != 1;
				Iterator data = this.views.iterator();

				while(data.hasNext()) {
					GraphView graphView = (GraphView)data.next();
					graphView.onDataChanged(newData, scrollToEnd);
					if(scrollToEnd) {
						// Scrolling to the end keeps the newest point in view after each append.
						graphView.animate();
						graphView.getViewport().scrollToEnd();
					}
				}
			}

		}
	}

	@Override
	public void addView(GraphView newView) {
		this.views.add(newView);
	}

	@Override
	public double getMaxX() {
		return this.values.isEmpty()?0.0D:((DataPointInterface)this.values.get(this.values.size() - 1)).getX();
	}

	/**
	 * Linear scan for the smallest Euclidean distance. A point 90 px across and 90 px down is
	 * about 127 px away, so the 120 px limit rejects it.
	 */
	protected DataPointInterface findClosestPoint(float x, float y) {
		DataPointInterface dp = null;
		float dist = 0.0F;
		Iterator entries = this.pointMap.entrySet().iterator();

		while(entries.hasNext()) {
			Map.Entry p = (Map.Entry)entries.next();
			float xPoint = ((PointF)p.getKey()).x;
			float yPoint = ((PointF)p.getKey()).y;
			float d = (float)Math.sqrt(((xPoint - x) * (xPoint - x) + (yPoint - y) * (yPoint - y)));
			if(dp == null || d < dist) {
				dp = (DataPointInterface)p.getValue();
				dist = d;
			}
		}

		if(dp != null && dist < 120.0F) {
			return dp;
		} else {
			return null;
		}
	}

	@Override
	public double getMinY() {
		// Scans all values, not just the visible range; an empty series reports 0.
		double smallest = 0.0D;
		if(this.values.isEmpty()) {
			return 0.0D;
		} else {
			smallest = ((DataPointInterface)this.values.get(0)).getY();

			for(int i = 1; i < this.values.size(); ++i) {
				double v = ((DataPointInterface)this.values.get(i)).getY();
				if(smallest > v) {
					smallest = v;
				}
			}

			return smallest;
		}
	}

	@Override
	public double getMaxY() {
		// Same full scan as getMinY, keeping the largest y instead.
		double largest = 0.0D;
		if(this.values.isEmpty()) {
			return 0.0D;
		} else {
			largest = ((DataPointInterface)this.values.get(0)).getY();

			for(int i = 1; i < this.values.size(); ++i) {
				double v = ((DataPointInterface)this.values.get(i)).getY();
				if(largest < v) {
					largest = v;
				}
			}

			return largest;
		}
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public int getColor() {
		return this.color;
	}

	/**
	 * Drops every stored tap position.
	 */
	protected void clearPoints() {
		this.pointMap.clear();
	}

	@Override
	public boolean isEmpty() {
		return this.values.isEmpty();
	}
}
