/*
 * For a GraphView it draws LINES evenly spaced horizontal and vertical grid lines across the
 * content area and puts a label at each one, mapping a line's index to a fraction of the
 * viewport's current range. It also reports how much room its labels need, which GraphView
 * subtracts to get the content area, so measuring and drawing must use the same formatter and
 * paint. The style setters only store values; a new grid colour reaches the paint only when
 * reloadStyles runs.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.graphview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * Draws the grid over a GraphView's content area and, where visible, the x labels below it and
 * the y labels left of it, each through the label formatter.
 */
public class GridLabelRenderer {
    /**
     * Grid lines per axis, edges included.
     */
    private static final int LINES = 5;
    /**
     * Pixels between a label and the content edge, kept on each side of the label's space.
     */
    private static final int LABEL_GAP = 4;

    private final GraphView graphView;
    private final Paint gridPaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int gridColor = Color.LTGRAY;
    private GridLines gridStyle = GridLines.BOTH;
    private boolean horizontalLabelsVisible = true;
    private boolean verticalLabelsVisible = true;
    /**
     * The plain number formatter until one is set, such as a subclass that adds units.
     */
    private LabelFormatter labelFormatter = new LabelFormatter();

    GridLabelRenderer(GraphView graphView) {
        this.graphView = graphView;
        // Runs once here so the paints hold the defaults before the first draw.
        reloadStyles();
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public void setGridStyle(GridLines gridStyle) {
        this.gridStyle = gridStyle;
    }

    public void setHorizontalLabelsVisible(boolean horizontalLabelsVisible) {
        this.horizontalLabelsVisible = horizontalLabelsVisible;
    }

    public void setVerticalLabelsVisible(boolean verticalLabelsVisible) {
        this.verticalLabelsVisible = verticalLabelsVisible;
    }

    public void setLabelFormatter(LabelFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
    }

    /**
     * Applies the styles set since, such as the grid colour, to the paints.
     */
    public void reloadStyles() {
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(1);
        labelPaint.setColor(Color.LTGRAY);
        // 12 sp in pixels, so the label size follows the user's font scale.
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                graphView.getResources().getDisplayMetrics()));
    }

    int getLabelVerticalWidth() {
        if (!verticalLabelsVisible) {
            return 0;
        }
        // The width comes from the label of the window's highest Y plus a gap on each side; e.g.
        // text 40 px wide gives 48.
        String widest = labelFormatter.formatLabel(graphView.getViewport().getMaxY(false), false);
        return (int) labelPaint.measureText(widest) + 2 * LABEL_GAP;
    }

    int getLabelHorizontalHeight() {
        // Text size stands in for the line height; e.g. 36 px text gives a 44 px row.
        return horizontalLabelsVisible ? (int) labelPaint.getTextSize() + 2 * LABEL_GAP : 0;
    }

    void draw(Canvas canvas) {
        Viewport viewport = graphView.getViewport();
        float left = graphView.getGraphContentLeft();
        float top = graphView.getGraphContentTop();
        float width = graphView.getGraphContentWidth();
        float height = graphView.getGraphContentHeight();
        for (int i = 0; i < LINES; i++) {
            // Five lines give fractions 0, 0.25, 0.5, 0.75 and 1, so both edges carry a line.
            float share = i / (float) (LINES - 1);
            float x = left + share * width;
            // Canvas y grows downward, so share 0 is the bottom edge and Y values rise up the
            // view.
            float y = top + height - share * height;
            // Only BOTH draws lines, but the labels below are drawn whatever the style.
            if (gridStyle == GridLines.BOTH) {
                canvas.drawLine(left, y, left + width, y, gridPaint);
                canvas.drawLine(x, top, x, top + height, gridPaint);
            }
            if (verticalLabelsVisible) {
                // E.g. a window from 20 to 40 at share 0.25 gives 25, drawn right-aligned just
                // left of the content.
                double value = viewport.getMinY(false) + share * (viewport.getMaxY(false) - viewport.getMinY(false));
                labelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(labelFormatter.formatLabel(value, false), left - LABEL_GAP, y, labelPaint);
            }
            if (horizontalLabelsVisible) {
                double value = viewport.getMinX(false) + share * (viewport.getMaxX(false) - viewport.getMinX(false));
                labelPaint.setTextAlign(Paint.Align.CENTER);
                // The baseline sits one text size below the content bottom plus the gap, so the
                // label falls inside the row from getLabelHorizontalHeight.
                canvas.drawText(labelFormatter.formatLabel(value, true), x,
                        top + height + LABEL_GAP + labelPaint.getTextSize(), labelPaint);
            }
        }
    }
}
