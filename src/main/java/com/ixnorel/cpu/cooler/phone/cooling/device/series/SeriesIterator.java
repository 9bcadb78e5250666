/*
 * Iterates the x-ordered values of an AbstractSeries within [minX, maxX], widened by the last
 * point before minX and the first point after maxX so a line can reach the edges. The constructor
 * advances the list iterator to the start and keeps one point of look-ahead in afterNext.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.series;

import java.util.Iterator;
import java.util.NoSuchElementException;

class SeriesIterator implements Iterator {

	final AbstractSeries series;

	final double minX;
	final double maxX;
	Iterator valuesIterator;
	DataPointInterface nextPoint;
	DataPointInterface afterNext;
	boolean hasMore;

	SeriesIterator(AbstractSeries series, double minX, double maxX) {
		this.series = series;
		this.minX = minX;
		this.maxX = maxX;
		this.valuesIterator = series.values
				.iterator();
		this.nextPoint = null;
		this.afterNext = null;

		this.hasMore = true;

		DataPointInterface first = null;
		boolean hasValues = false;
		if (this.valuesIterator.hasNext()) {
			hasValues = true;
			first = ((DataPointInterface) this.valuesIterator.next());
		}

		// start with the last point before minX so the line enters the visible range
		if (hasValues) {
			// If the first point already reaches minX, iteration starts there with no earlier
			// point.
			if (first.getX() >= minX) {
				this.nextPoint = first;
			} else {
				DataPointInterface previous = first;
				while (this.valuesIterator.hasNext()) {
					this.nextPoint = ((DataPointInterface) this.valuesIterator
							.next());
					// The first point at or past minX goes into afterNext, and the one before it
					// is returned first; for x 1, 2, 5 and minX 3, iteration yields 2 and then 5.
					if (this.nextPoint.getX() >= minX) {
						this.afterNext = this.nextPoint;
						this.nextPoint = previous;
						hasValues = true;
						break;
					}
					previous = this.nextPoint;
					hasValues = false;
				}
			}
		}
		// If every point lies before minX, nothing is returned.
		if (!hasValues)
			this.nextPoint = null;
	}

	public DataPointInterface takeNext() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		DataPointInterface returnDp = this.nextPoint;
		// Returning the first point past maxX clears hasMore, so hasNext stops after it.
		if (returnDp.getX() > this.maxX) {
			this.hasMore = false;
		}
		if (this.afterNext != null) {
			this.nextPoint = this.afterNext;
			this.afterNext = null;
		} else if (this.valuesIterator.hasNext()) {
			this.nextPoint = ((DataPointInterface) this.valuesIterator.next());
		} else {
			this.nextPoint = null;
		}
		return returnDp;
	}

	@Override
	public boolean hasNext() {
		return (this.nextPoint != null) && ((this.nextPoint.getX() <= this.maxX) || (this.hasMore));
	}

	@Override
	public Object next() {
		return takeNext();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}
}
