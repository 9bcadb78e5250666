/*
 * Draws the series as a line path scaled into the graph's content area, with optional circles at
 * the points and an optional filled area below the line. Each draw maps the visible values through
 * the y range of either the viewport or the second scale, clips each segment to the content box,
 * and records on-screen points for tap lookup. When animated, x coordinates grow out from the left
 * edge during the first second after the first draw. Style settings live in a SeriesStyle that the
 * setters change in place.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.series;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.AccelerateInterpolator;

import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.GraphView;

import java.util.Iterator;

public class LineGraphSeries extends AbstractSeries {
	private Paint fillPaint;
	private Paint paint;
	private SeriesStyle style;
	private Paint customPaint;
	private Path fillPath;
	private Path linePath;
	private boolean animated;
	private AccelerateInterpolator interpolator;
	private long animationStart;

	public LineGraphSeries() {
		this.init();
	}

		public void setDrawStyle(DrawMode mode) {
		this.style.drawMode = mode;
	}

	@Override
	public void draw(GraphView graphView, Canvas canvas, boolean isSecondScale) {
		// Tap positions are rebuilt on every frame, so only points drawn now can be tapped.
		this.clearPoints();
		double maxX = graphView.getViewport().getMaxX(false);
		double minX = graphView.getViewport().getMinX(false);
		double maxY;
		double minY;
		// The second scale supplies only the y range; x always comes from the viewport.
		if(isSecondScale) {
			maxY = graphView.getSecondScale().getMaxY(false);
			minY = graphView.getSecondScale().getMinY(false);
		} else {
			maxY = graphView.getViewport().getMaxY(false);
			minY = graphView.getViewport().getMinY(false);
		}

		Iterator valuesIt = this.iterator(minX, maxX);
		this.paint.setStrokeWidth(this.style.thickness);
		this.paint.setColor(this.getColor());
		this.fillPaint.setColor(this.style.backgroundColor);
		// When set, customPaint replaces paint for the line path and for the circles at segment
		// ends; the fill always uses fillPaint.
		Paint usingPaint = this.paint;
		if(this.customPaint != null) {
			usingPaint = this.customPaint;
		}

		this.linePath.reset();
		if(this.style.drawFill) {
			this.fillPath.reset();
		}

		// When diffY is 0 and a point's y equals minY, 0/0 yields NaN, and the isNaN check below
		// then leaves that segment out.
		double diffY = maxY - minY;
		double diffX = maxX - minX;
		float graphHeight = graphView.getGraphContentHeight();
		float graphWidth = graphView.getGraphContentWidth();
		float graphLeft = graphView.getGraphContentLeft();
		float graphTop = graphView.getGraphContentTop();
		double lastEndY = 0.0D;
		double lastEndX = 0.0D;
		double fillEndX = 0.0D;
		float fillStartX = 0.0F;

		for(int i = 0; valuesIt.hasNext(); ++i) {
			DataPointInterface value = (DataPointInterface)valuesIt.next();
			double valY = value.getY() - minY;
			double ratY = valY / diffY;
			// x and y are measured from the content's bottom-left with y pointing up; with y from
			// 0 to 100 and a 200 px tall area, a y of 25 sits 50 px above the bottom.
			double y = (double)graphHeight * ratY;
			double valX = value.getX() - minX;
			double ratX = valX / diffX;
			double x = ratX * (double)graphWidth;
			boolean skip = false;
			boolean isOutOfBounds = false;
			// A segment needs a previous point, so the first value only draws its own circle.
			if(i > 0) {
				// clip the segment from the last point to the content area
				double clippedX = x;
				double clippedY = y;
				if(clippedX > (double)graphWidth) {
					// Interpolates y where the segment crosses the right edge, then pins x to that
					// edge.
					clippedY = lastEndY + ((double)graphWidth - lastEndX) * (y - lastEndY) / (x - lastEndX);
					clippedX = (double)graphWidth;
					isOutOfBounds = true;
				}

				if(clippedY < 0.0D) {
					if(lastEndY < 0.0D) {
						skip = true;
					}

					// An end below the bottom moves along the segment to where y is 0; if the
					// start is below as well, the segment is skipped.
					clippedX = (clippedX - lastEndX) * (0.0D - lastEndY) / (clippedY - lastEndY) + lastEndX;
					clippedY = 0.0D;
					isOutOfBounds = true;
				}

				if(clippedY > (double)graphHeight) {
					if(lastEndY > (double)graphHeight) {
						skip = true;
					}

					clippedX = (clippedX - lastEndX) * ((double)graphHeight - lastEndY) / (clippedY - lastEndY) + lastEndX;
					clippedY = (double)graphHeight;
					isOutOfBounds = true;
				}

				// The start point is also pulled to the bottom, left and top edges, using the
				// already clipped end.
				if(lastEndY < 0.0D) {
					lastEndX = clippedX - (clippedX - lastEndX) * (0.0D - clippedY) / (lastEndY - clippedY);
					lastEndY = 0.0D;
				}

				if(lastEndX < 0.0D) {
					lastEndY = clippedY - (clippedY - lastEndY) * (0.0D - clippedX) / (lastEndX - clippedX);
					lastEndX = 0.0D;
				}

				if(lastEndY > (double)graphHeight) {
					lastEndX = clippedX - (clippedX - lastEndX) * ((double)graphHeight - clippedY) / (lastEndY - clippedY);
					lastEndY = (double)graphHeight;
				}

				// Content coordinates become canvas coordinates: x shifts by graphLeft plus 1, and
				// y flips so larger values sit higher.
				float startX = (float)lastEndX + (1.0F + graphLeft);
				float startY = (float)(graphTop - lastEndY) + graphHeight;
				float endX = (float)clippedX + (1.0F + graphLeft);
				float endY = (float)(graphTop - clippedY) + graphHeight;
				// After clipping, a start to the right of the end means the segment has no visible
				// part.
				if(endX < startX) {
					skip = true;
				}

				float startXWithAnimation;
				float endXWithAnimation;
				if(!skip && !Float.isNaN(startY) && !Float.isNaN(endY)) {
					if(this.animated) {
						long now = System.currentTimeMillis();
						// animationStart is set only on the first animated draw, so the reveal
						// plays once per series.
						if(this.animationStart == 0L) {
							this.animationStart = now;
						}

						// At 0.5 s, the factor-2 AccelerateInterpolator gives 0.5 to the fourth
						// power, 0.0625, so each x sits at 6.25% of its distance from graphLeft.
						// postInvalidateOnAnimation keeps frames coming until a full second has
						// passed.
						float animationValue = (float)(now - this.animationStart) / 1000.0F;
						float interpolated = this.interpolator.getInterpolation(animationValue);
						if(animationValue <= 1.0F) {
							startXWithAnimation = (startX - graphLeft) * interpolated + graphLeft;
							endXWithAnimation = (endX - graphLeft) * interpolated + graphLeft;
							graphView.postInvalidateOnAnimation();
						} else {
							endXWithAnimation = endX;
							startXWithAnimation = startX;
						}
					} else {
						endXWithAnimation = endX;
						startXWithAnimation = startX;
					}

					// Clipped ends are not real points, so they get no circle and are not
					// registered for taps; storePoint records the unanimated x.
					if(!isOutOfBounds) {
						if(this.style.drawDataPoints) {
							this.paint.setStyle(Paint.Style.FILL);
							canvas.drawCircle(endXWithAnimation, endY, this.style.dataPointRadius, usingPaint);
							this.paint.setStyle(Paint.Style.STROKE);
						}

						this.storePoint(endX, endY, value);
					}

					this.linePath.moveTo(startXWithAnimation, startY);
					this.linePath.lineTo(endXWithAnimation, endY);
				} else {
					endXWithAnimation = endX;
					startXWithAnimation = startX;
				}

				if(this.style.drawFill) {
					// The fill path starts at the first segment's start and then follows every
					// segment end, skipped ones included.
					if(i == 1) {
						this.fillPath.moveTo(startXWithAnimation, startY);
						fillStartX = startX;
					}
					this.fillPath.lineTo(endXWithAnimation, endY);
				}

				fillEndX = endX;
			} else if(this.style.drawDataPoints) {
				float pointX = (float)x + (1.0F + graphLeft);
				float pointY = (float)(graphTop - y) + graphHeight;
				if(pointX >= graphLeft && pointY <= graphTop + graphHeight) {
					this.paint.setStyle(Paint.Style.FILL);
					canvas.drawCircle(pointX, pointY, this.style.dataPointRadius, this.paint);
					this.paint.setStyle(Paint.Style.STROKE);
				}
			}

			// The unclipped position is kept, so the next segment is clipped from the real
			// previous point.
			lastEndX = x;
			lastEndY = y;
		}

		canvas.drawPath(this.linePath, usingPaint);
		if(this.style.drawFill) {
			// Closes the fill along the bottom edge, from the last end x back to fillStartX, the
			// start of the first segment.
			this.fillPath.lineTo((float)fillEndX, graphHeight + graphTop);
			this.fillPath.lineTo(fillStartX, graphHeight + graphTop);
			this.fillPath.close();
			canvas.drawPath(this.fillPath, this.fillPaint);
		}

	}

	/**
	 * Fills the area below the line with the style's background colour.
	 */
	public void setDrawBackground(boolean drawBackground) {
		this.style.drawFill = drawBackground;
	}

	public void setDrawDataPoints(boolean drawDataPoints) {
		this.style.drawDataPoints = drawDataPoints;
	}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	/**
	 * Sets up the paints, paths, a default SeriesStyle and a factor-2 accelerate interpolator; the
	 * constructor calls it before any draw.
	 */
	protected void init() {
		this.style = new SeriesStyle(this);
		this.paint = new Paint();
		this.paint.setStrokeCap(Paint.Cap.ROUND);
		this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
		this.fillPaint = new Paint();
		this.style.tapRadius = 10.0F;
		this.fillPath = new Path();
		this.linePath = new Path();
		this.setDrawStyle(DrawMode.POINT);
		this.interpolator = new AccelerateInterpolator(2.0F);
	}
}
