/*
 * Tests for MainActivity's memory arcs, its navigation, and the helpers under them. The memory
 * test feeds a fixed MemoryInfo through the ActivityManager shadow and then polls until both arcs
 * reach their percentages. The counter test records each distinct text a CounterScheduler counter
 * shows, and then proves the counter has stopped. The last test pins the size and temperature
 * conversions in DeviceUtils.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.SeekArc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 2 and 4 on MainActivity, and the counting and formatting rules under them.
 */
public class MainScreenTest extends AppTest {

    @Test
    public void arcsCountUpToUsedAndFreeMemoryAndCountAgainWhenTapped() throws Exception {
        setBatteryTemperature(305);
        long total = DeviceUtils.getTotalMemoryMb();
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // Free memory is set to a third of the total, converted from MB to bytes.
        memoryInfo.availMem = total / 3 * 1048576L;
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        // Integer division throughout: with total 3000 MB, free is 1000 × 100 / 3000 = 33 and used
        // is 2000 × 100 / 3000 = 66, so the two need not add up to 100.
        long free = total / 3 * 100 / total;
        long used = (total - total / 3) * 100 / total;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitCount(main.seekArcProgress, main.seekArc, used);
        awaitCount(main.seekArcProgress1, main.seekArc1, free);

        // Clearing the text and the arc first means the second count can only come from the click.
        main.seekArcProgress1.setText("");
        main.seekArc1.setProgress(0);
        main.seekArc1.performClick();
        awaitCount(main.seekArcProgress1, main.seekArc1, free);
    }

    private static void awaitCount(TextView text, SeekArc arc, long target) throws InterruptedException {
        // The counter runs on real time, so this sleeps and idles up to 100 times, about 5 s,
        // until the text reaches the target.
        for (int wait = 0; wait < 100 && !text.getText().toString().equals("" + target); wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("" + target, text.getText().toString());
        // The arc's private progress field must also land on the target, not just the text.
        assertEquals(target, (int) ReflectionHelpers.getField(arc, "progress"));
    }

    @Test
    public void detectOpensScannerAndTheMenuOpensSetting() {
        setBatteryTemperature(305);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.settings);
        assertEquals(Setting.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.detectApp).performClick();
        assertEquals(Scanner.class.getName(), nextStarted(main).getComponent().getClassName());
        // Opening Scanner also finishes MainActivity, which the settings menu does not.
        assertTrue(main.isFinishing());
    }

    @Test
    public void countersStepByTwoAboveNineAndStopAtTheTruncatedTarget() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // A target of 15.7 counts in steps of two and stops at the truncated 15, not at 16. A
        // target of 3 counts in steps of one.
        assertEquals("[0, 2, 4, 6, 8, 10, 12, 14, 15]", count(main, 15.7).toString());
        assertEquals("[0, 1, 2, 3]", count(main, 3).toString());
    }

    /** The values a counter shows (a repeat of the last one, from ticks queued before it stopped, once). */
    private static List<String> count(MainActivity main, double target) throws InterruptedException {
        TextView view = new TextView(main);
        List<String> shown = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                // Consecutive duplicates are skipped, so each distinct value is recorded once.
                if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(s.toString())) {
                    shown.add(s.toString());
                }
            }
        });
        // The counter starts at 0 and ticks at 20 with an empty suffix. The loop below lets it run
        // for about 40 × 25 ms.
        CounterScheduler.startTextCounter(view, 0, target, "", 20, main);
        for (int wait = 0; wait < 40; wait++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Writing "stopped" and idling again shows that no later tick overwrites the text. That
        // entry is then left off the returned list.
        view.setText("stopped");
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stopped", view.getText().toString());
        return shown.subList(0, shown.size() - 1);
    }

    @Test
    public void sizesAndTemperaturesConvert() {
        // Input is in KB and is truncated to whole units: 1536 KB is 1.5 MB, shown as "1 MB". 350
        // tenths is 35 °C, which is 35 × 1.8 + 32 = 95 °F.
        assertEquals("512 KB", DeviceUtils.formatSize(512));
        assertEquals("1 MB", DeviceUtils.formatSize(1536));
        assertEquals("3 GB", DeviceUtils.formatSize(3145728));
        assertEquals(30.5f, DeviceUtils.fromTenths(305), 1e-6);
        assertEquals(95f, DeviceUtils.tenthsCelsiusToFahrenheit(350), 1e-4);
    }
}
