/*
 * A custom view that owns a list of series, a Viewport and a GridLabelRenderer, and the last two
 * read this view for its size, padding and series. Adding a series registers this view with it and
 * recomputes the viewport bounds. onDraw paints the grid and labels first and then each series
 * over them. The content area is computed on demand from the padding and the label sizes, and
 * since the label width comes from the formatted highest Y, it moves whenever the viewport
 * changes.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.ixnorel.cpu.cooler.phone.cooling.device.series.Series;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a grid, its labels and each added series within the viewport. The content area is the
 * view less its padding and the room the visible labels take.
 */
public class GraphView extends View {
    private final List<Series> series = new ArrayList<Series>();
    private final Viewport viewport = new Viewport(this);
    private final GridLabelRenderer gridLabelRenderer = new GridLabelRenderer(this);
    /**
     * Only held and handed out; nothing in this view draws with it.
     */
    private final SecondScale secondScale = new SecondScale();

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSeries(Series newSeries) {
        // The series tells this view of new data.
        newSeries.addView(this);
        // The series is added before onDataChanged, so the recomputed range already takes it in.
        series.add(newSeries);
        onDataChanged(false, false);
    }

    /**
     * The live list, not a copy; Viewport reads it to work out ranges.
     */
    List<Series> getSeries() {
        return series;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public GridLabelRenderer getGridLabelRenderer() {
        return gridLabelRenderer;
    }

    public SecondScale getSecondScale() {
        return secondScale;
    }

    /**
     * Redraws with the new data. Unless the caller keeps the viewport (it scrolls it itself), the
     * bounds not set by hand follow the series.
     */
    public void onDataChanged(boolean keepLabelsSize, boolean keepViewport) {
        // Callers that scroll the window themselves pass true, so calcCompleteRange does not reset
        // the bounds.
        if (!keepViewport) {
            viewport.calcCompleteRange();
        }
        invalidate();
    }

    /**
     * The left edge moves right by the Y label column, e.g. padding 8 plus labels 48 wide gives
     * 56.
     */
    public int getGraphContentLeft() {
        return getPaddingLeft() + gridLabelRenderer.getLabelVerticalWidth();
    }

    public int getGraphContentTop() {
        return getPaddingTop();
    }

    public int getGraphContentWidth() {
        return getWidth() - getPaddingRight() - getGraphContentLeft();
    }

    /**
     * The height loses the X label row reserved at the bottom.
     */
    public int getGraphContentHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom() - gridLabelRenderer.getLabelHorizontalHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        gridLabelRenderer.draw(canvas);
        for (Series each : series) {
            // false means each series is drawn against the main viewport, not the second scale.
            each.draw(this, canvas, false);
        }
    }
}
