/*
 * Draws a full dim ring as a track and, over it, an arc that starts at twelve o'clock and runs
 * clockwise with a sweep of progress out of MAX. setProgress stores the value and asks for a
 * redraw, and onDraw fits the ring into the largest square inside the padding.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.dialogs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring whose arc, clockwise from the top, sweeps its progress out of 100 over a dim track.
 */
public class SeekArc extends View {
    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private int progress;

    public SeekArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        // An 8 dp stroke in pixels, e.g. 16 px at density 2, shared by both paints so the arc
        // covers the track exactly.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.rgb(60, 70, 90));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        // The round cap makes the progress ends rounded, while the full track ring has no ends to
        // show.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(234, 135, 39));
    }

    public void setProgress(int progress) {
        // The value is stored as given; onDraw turns each unit into 3.6 degrees, so 50 sweeps 180.
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the whole stroke inside the square; without it the
        // outer half would be cut off at the edges.
        float inset = trackPaint.getStrokeWidth() / 2;
        // The side is the smaller padded dimension, so the ring stays round and sits at the
        // top-left of the padded area.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        arcBounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getPaddingLeft() + size - inset, getPaddingTop() + size - inset);
        canvas.drawArc(arcBounds, 0, 360, false, trackPaint);
        // Android angles start at three o'clock and run clockwise, so -90 is the top.
        canvas.drawArc(arcBounds, -90, 360f * progress / MAX, false, progressPaint);
    }
}
