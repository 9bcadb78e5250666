/*
 * Holds the x and y window a GraphView shows and works out the full data range from the graph's
 * series on demand. calcCompleteRange, run by GraphView on new data, copies that full range into
 * every axis not marked manual, while scrollToEnd resets x to it whatever the manual flag says.
 * The getters choose between the stored window and a freshly computed range, so asking for the
 * complete range walks every series on each call.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.graphview;

import com.ixnorel.cpu.cooler.phone.cooling.device.series.Series;

/**
 * The window of x and y values that a GraphView shows. Bounds that are not set by hand follow the
 * series' points; y bounds set by hand stay as set.
 */
public class Viewport {
    private final GraphView graphView;
    /**
     * When true, new data leaves that axis' stored bounds alone.
     */
    private boolean xAxisBoundsManual;
    private boolean yAxisBoundsManual;
    /**
     * Only stored and reported here.
     */
    private boolean scalable;
    private double minX;
    private double maxX;
    private double minY;
    private double maxY;

    Viewport(GraphView graphView) {
        this.graphView = graphView;
    }

    public void setXAxisBoundsManual(boolean xAxisBoundsManual) {
        this.xAxisBoundsManual = xAxisBoundsManual;
    }

    public void setYAxisBoundsManual(boolean yAxisBoundsManual) {
        this.yAxisBoundsManual = yAxisBoundsManual;
    }

    /**
     * Shows in the drawn window at once, but it lasts only while yAxisBoundsManual is true;
     * otherwise the next data change overwrites it.
     */
    public void setMinY(double minY) {
        this.minY = minY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public boolean isScalable() {
        return scalable;
    }

    public void setScalable(boolean scalable) {
        this.scalable = scalable;
    }

    /**
     * With completeRange, the lowest x of all series; else the left edge of the window.
     */
    public double getMinX(boolean completeRange) {
        return completeRange ? completeRange()[0] : minX;
    }

    public double getMaxX(boolean completeRange) {
        return completeRange ? completeRange()[1] : maxX;
    }

    public double getMinY(boolean completeRange) {
        return completeRange ? completeRange()[2] : minY;
    }

    public double getMaxY(boolean completeRange) {
        return completeRange ? completeRange()[3] : maxY;
    }

    /**
     * Lowest x, highest x, lowest y and highest y over the series that hold points; all 0 when
     * none do.
     */
    private double[] completeRange() {
        double[] range = null;
        for (Series series : graphView.getSeries()) {
            // Empty series are skipped, as they have no bounds to give.
            if (series.isEmpty()) {
                continue;
            }
            if (range == null) {
                // The first series with points seeds the range, so no starting 0 leaks in; e.g.
                // series with x from 0 to 10 and from 5 to 20 give 0 to 20.
                range = new double[] {series.getMinX(), series.getMaxX(), series.getMinY(), series.getMaxY()};
            } else {
                range[0] = Math.min(range[0], series.getMinX());
                range[1] = Math.max(range[1], series.getMaxX());
                range[2] = Math.min(range[2], series.getMinY());
                range[3] = Math.max(range[3], series.getMaxY());
            }
        }
        // With no points anywhere, the window shrinks to 0 to 0 on both axes.
        return range == null ? new double[4] : range;
    }

    /**
     * Moves the window so that it spans the kept points, the newest at its right edge.
     */
    public void scrollToEnd() {
        // Ignores xAxisBoundsManual and leaves the y bounds untouched.
        double[] range = completeRange();
        minX = range[0];
        maxX = range[1];
        // A redraw is needed because the window moved without any data change.
        graphView.invalidate();
    }

    /**
     * Called on new data: the bounds that are not set by hand follow the series.
     */
    void calcCompleteRange() {
        double[] range = completeRange();
        if (!xAxisBoundsManual) {
            minX = range[0];
            maxX = range[1];
        }
        if (!yAxisBoundsManual) {
            minY = range[2];
            maxY = range[3];
        }
    }
}
