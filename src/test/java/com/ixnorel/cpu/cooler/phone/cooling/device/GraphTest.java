/*
 * Robolectric tests for the live temperature graph on MainActivity and AlreadyClean, and for the
 * graph classes it draws with. The screen tests set a battery reading, let the main looper run,
 * and then read the private series back by reflection to check the points, the viewport window,
 * the reading text and the clock. The unit tests build LineGraphSeries and GraphView on their own.
 * They then check trimming and range iteration, label units, and the pixel positions recorded by
 * the legacy canvas shadow. LEGACY graphics mode is required, because only that mode records draw
 * calls into ShadowLegacyCanvas and ShadowPath.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.GraphView;
import com.ixnorel.cpu.cooler.phone.cooling.device.graphview.Viewport;
import com.ixnorel.cpu.cooler.phone.cooling.device.series.DataPoint;
import com.ixnorel.cpu.cooler.phone.cooling.device.series.DataPointInterface;
import com.ixnorel.cpu.cooler.phone.cooling.device.series.LineGraphSeries;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPath;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 3, 11 and 21: the live temperature graph and clock, and the graph code under it.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class GraphTest extends AppTest {

    @Test
    public void mainActivityGraphFollowsBatteryTemperatureAndStopsWhenPaused() {
        // The shared start-up checks run first, so the series already holds exactly five points
        // when pause is called.
        ActivityController<MainActivity> controller = startGraphScreen(MainActivity.class);
        List<DataPointInterface> points = points(controller.get());
        // After pause, a further idle(3000) must leave both the point count and the newest x
        // unchanged, so no update may run while the screen is paused.
        controller.pause();
        idle(3000);
        assertEquals(points.size(), points(controller.get()).size());
        assertEquals(points.get(points.size() - 1).getX(), points(controller.get()).get(points.size() - 1).getX(), 0);
        // The unit switch is checked on the same controller, after the paused-state checks.
        assertFahrenheitWindow(controller);
    }

    @Test
    public void alreadyCleanGraphFollowsBatteryTemperature() {
        // AlreadyClean must meet the same start-up and unit checks as MainActivity.
        assertFahrenheitWindow(startGraphScreen(AlreadyClean.class));
    }

    /** Starts the screen at 30.5 °C and checks the window, the newest five points, the reading and the clock. */
    private <T extends Activity> ActivityController<T> startGraphScreen(Class<T> screen) {
        // The reading is in tenths of a degree, so 305 is 30.5 °C.
        setBatteryTemperature(305);
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        Viewport viewport = graph(controller.get()).getViewport();
        // The y window is the reading ±3 °C: 30.5 − 3 = 27.5 and 30.5 + 3 = 33.5.
        assertEquals(27.5, viewport.getMinY(false), 1e-6);
        assertEquals(33.5, viewport.getMaxY(false), 1e-6);

        // After idle(7000) there are exactly five points, so the series is capped at its newest
        // five.
        idle(7000);
        List<DataPointInterface> points = points(controller.get());
        assertEquals(5, points.size());
        double firstX = points.get(0).getX();
        assertTrue(firstX > 0);
        for (int i = 0; i < 5; i++) {
            // The x values are consecutive integers and start above zero.
            assertEquals(firstX + i, points.get(i).getX(), 0);
            // Every plotted y must lie in [30.51, 31.49) while the battery reads 30.5 °C.
            assertTrue(points.get(i).getY() >= 30.51 - 1e-6 && points.get(i).getY() < 31.49);
        }
        // The x window tracks the stored points exactly, from the first x to the first x + 4.
        assertEquals(firstX, viewport.getMinX(false), 0);
        assertEquals(firstX + 4, viewport.getMaxX(false), 0);
        // The reading shows the newest point's y with two decimals, formatted in the default
        // locale just as String.format does here.
        assertEquals(String.format("%.2f", points.get(4).getY()), text(controller.get(), R.id.temp));
        // The clock reads as h:mm:ss or hh:mm:ss.
        assertTrue(text(controller.get(), R.id.section_label).matches("\\d{1,2}:\\d\\d:\\d\\d"));
        return controller;
    }

    private static void assertFahrenheitWindow(ActivityController<?> controller) {
        // The preference is written while the screen is paused and checked after resume, so the
        // new unit has to take effect at resume.
        controller.pause();
        PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putString("TempUnit", "F").commit();
        controller.resume();
        Viewport viewport = graph(controller.get()).getViewport();
        // 30.5 °C is 30.5 × 1.8 + 32 = 86.9 °F, and ±3 gives the window 83.9 to 89.9.
        assertEquals(83.9, viewport.getMinY(false), 1e-4);
        assertEquals(89.9, viewport.getMaxY(false), 1e-4);
    }

    private static GraphView graph(Activity screen) {
        return (GraphView) screen.findViewById(R.id.graph);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static List<DataPointInterface> points(Activity screen) {
        // This reads the private field graphSeries by reflection, so renaming that field breaks
        // every screen test here.
        LineGraphSeries series = ReflectionHelpers.getField(screen, "graphSeries");
        // Infinite bounds make the iterator return every stored point.
        return collect(series.iterator(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY));
    }

    /**
     * The iterator is raw, so each element is cast to DataPointInterface as it is collected.
     */
    private static List<DataPointInterface> collect(Iterator iterator) {
        List<DataPointInterface> points = new ArrayList<>();
        while (iterator.hasNext()) {
            points.add((DataPointInterface) iterator.next());
        }
        return points;
    }

    @Test
    public void appendKeepsTheNewestPointsInAscendingOrderAndIteratesRangesWithOneBeyondEachEnd() {
        LineGraphSeries series = new LineGraphSeries();
        // Five points at x = 1, 3, 5, 7, 9 go into a series capped at 4, so x = 1 is dropped.
        for (int x = 1; x <= 9; x += 2) {
            series.appendData(new DataPoint(x, x), false, 4);
        }
        assertEquals("[[3.0/3.0], [5.0/5.0], [7.0/7.0], [9.0/9.0]]", collect(series.iterator(0, 10)).toString());
        // A point with an equal x is accepted. A smaller x throws IllegalArgumentException and is
        // not stored, so the list afterwards shows only 9/1 added and 3/3 dropped.
        series.appendData(new DataPoint(9, 1), false, 4);
        assertThrows(IllegalArgumentException.class, () -> series.appendData(new DataPoint(8, 1), false, 4));
        assertEquals("[[5.0/5.0], [7.0/7.0], [9.0/9.0], [9.0/1.0]]", collect(series.iterator(0, 10)).toString());

        // Only x = 7 lies inside 6..8, yet 5 and 9 are also returned: one point beyond each end of
        // the range.
        assertEquals("[[5.0/5.0], [7.0/7.0], [9.0/9.0]]", collect(series.iterator(6, 8)).toString());
        // A range lying wholly past the last point returns nothing, not even the last point before
        // it.
        assertEquals("[]", collect(series.iterator(12, 14)).toString());
    }

    @Test
    public void labelsTakeTheUnitOfTempUnit() {
        AlreadyClean screen = Robolectric.buildActivity(AlreadyClean.class).get();
        TemperatureFormatter formatter = new TemperatureFormatter(screen);
        // With false the unit is appended; with true only the bare number is returned.
        assertEquals("30.5°C", formatter.formatLabel(30.5, false));
        assertEquals("30.5", formatter.formatLabel(30.5, true));
        // The same formatter picks up the new unit, so TempUnit is read on each call and not at
        // construction.
        PreferenceManager.getDefaultSharedPreferences(screen).edit().putString("TempUnit", "F").commit();
        assertEquals("30.5°F", formatter.formatLabel(30.5, false));
    }

    /** A 300 x 110 graph with 10 px padding, no horizontal labels and y from 0 to 10, showing the series. */
    private static GraphView graphOf(LineGraphSeries series) {
        // Built with no attribute set, so it uses only the style values set below.
        GraphView graph = new GraphView(RuntimeEnvironment.getApplication(), null);
        graph.setPadding(10, 10, 10, 10);
        // The grid colour is set to red, and styles are reloaded, before the checks look for red
        // grid lines.
        graph.getGridLabelRenderer().setGridColor(Color.RED);
        graph.getGridLabelRenderer().reloadStyles();
        graph.getGridLabelRenderer().setHorizontalLabelsVisible(false);
        series.setDrawBackground(true);
        graph.addSeries(series);
        // Fixing y at 0..10 makes each unit exactly 90 / 10 = 9 px tall in the 90 px content area.
        graph.getViewport().setYAxisBoundsManual(true);
        graph.getViewport().setMinY(0);
        graph.getViewport().setMaxY(10);
        // Measuring and laying out at exactly 300 × 110 makes the content area predictable: top
        // 10, bottom 100, right 290.
        graph.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(110, View.MeasureSpec.EXACTLY));
        graph.layout(0, 0, 300, 110);
        return graph;
    }

    private static ShadowLegacyCanvas draw(GraphView graph) {
        // A bare Canvas is enough, because the legacy shadow only records the draw calls made on
        // it.
        Canvas canvas = new Canvas();
        graph.draw(canvas);
        return (ShadowLegacyCanvas) shadowOf(canvas);
    }

    @Test
    public void graphDrawsGridSeriesAndLabelsInsideItsContentArea() {
        LineGraphSeries series = new LineGraphSeries();
        series.setColor(Color.BLUE);
        series.setDrawDataPoints(true);
        GraphView graph = graphOf(series);
        series.appendData(new DataPoint(0, 2), false, 5);
        series.appendData(new DataPoint(2, 8), false, 5);
        ShadowLegacyCanvas drawn = draw(graph);

        int left = graph.getGraphContentLeft();
        // The left edge lies beyond the 10 px padding because the vertical labels take space to
        // its left, so the width is 290 − left.
        assertTrue(left > 10);
        assertEquals(10, graph.getGraphContentTop());
        assertEquals(290 - left, graph.getGraphContentWidth());
        assertEquals(90, graph.getGraphContentHeight());
        // Ten lines are drawn, all in the grid colour and all inside the content rectangle.
        assertEquals(10, drawn.getLinePaintHistoryCount());
        for (int i = 0; i < 10; i++) {
            ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(i);
            assertEquals(Color.RED, line.paint.getColor());
            assertTrue(line.startX >= left && line.stopX <= 290 && line.startY >= 10 && line.stopY <= 100);
        }
        // Five texts are drawn: the vertical labels, from "0" at the first to "10" at the last.
        assertEquals(5, drawn.getTextHistoryCount());
        assertEquals("0", drawn.getDrawnTextEvent(0).text);
        assertEquals("10", drawn.getDrawnTextEvent(4).text);

        // Worked positions: y = 2 gives 100 − 2 × 9 = 82 and y = 8 gives 100 − 72 = 28. The x
        // window spans 0..2, so x = 0 sits at left + 1 and x = 2 at 290 + 1.
        assertEquals(2, drawn.getCirclePaintHistoryCount());
        assertCircle(drawn.getDrawnCircle(0), left + 1, 100 - 18);
        assertCircle(drawn.getDrawnCircle(1), 290 + 1, 100 - 72);
        // Two paths are drawn: first the line in the series colour, then the background fill.
        assertEquals(2, drawn.getPathPaintHistoryCount());
        assertEquals(Color.BLUE, drawn.getDrawnPathPaint(0).getColor());
        assertEquals(Color.argb(100, 172, 218, 255), drawn.getDrawnPathPaint(1).getColor());
    }

    private static void assertCircle(ShadowCanvas.CirclePaintHistoryEvent circle, float x, float y) {
        assertEquals(x, circle.centerX, 0.01);
        assertEquals(y, circle.centerY, 0.01);
        assertEquals(Color.BLUE, circle.paint.getColor());
    }

    @Test
    public void fillRunsUnderTheWholeLineAndClosesBackToItsFirstPoint() {
        LineGraphSeries series = new LineGraphSeries();
        GraphView graph = graphOf(series);
        for (int x = 0; x <= 4; x += 2) {
            series.appendData(new DataPoint(x, 5), false, 5);
        }
        List<ShadowPath.Point> fill = shadowOf(draw(graph).getDrawnPath(1)).getPoints();
        // The fill starts at the first point, where y = 5 maps to 100 − 5 × 9 = 55, and every
        // later step is a line.
        float first = graph.getGraphContentLeft() + 1;
        assertEquals(new ShadowPath.Point(first, 55, ShadowPath.Point.Type.MOVE_TO), fill.get(0));
        for (int i = 1; i < fill.size(); i++) {
            assertEquals(ShadowPath.Point.Type.LINE_TO, fill.get(i).getType());
        }
        // The fill closes down to the content bottom (100) at the first point's x.
        assertEquals(first, fill.get(fill.size() - 1).getX(), 0.01);
        assertEquals(100, fill.get(fill.size() - 1).getY(), 0.01);
    }
}
