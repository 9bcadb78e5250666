/*
 * Tests for the scan flow: Scanner builds Scanner.scanData from running processes or services, and
 * SecondScreen lists it, toggles it, kills it and navigates. The Am shadow makes each process's
 * memory equal to its pid and records every kill. That makes totals and kill order checkable.
 * scan() holds AsyncTask work in a paused executor so the looping scan sound can be seen before
 * the scan finishes. second() seeds the static scanData directly, so SecondScreen tests skip
 * scanning entirely.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.*;
import android.media.MediaPlayer;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every ActivityManager in these tests uses the Am shadow below.
 */
@Config(shadows = ScanTest.Am.class)
public class ScanTest extends AppTest {
    static final String SELF = "com.ixnorel.cpu.cooler.phone.cooling.device";
    /**
     * Static and never cleared automatically, so a test that checks kills must clear it first.
     */
    static final List<String> killed = new ArrayList<>();
    /**
     * Captured by the create listener in scan(); it stays null when no MediaPlayer is created.
     */
    MediaPlayer player;
    boolean looped;

    @Implements(ActivityManager.class)
    public static class Am extends ShadowActivityManager {
        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                infos[i].dalvikPss = pids[i];
            }
            return infos;
        }

        @Implementation
        protected void killBackgroundProcesses(String name) {
            killed.add(name);
        }
    }

    static ShadowActivityManager am() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class));
    }

    static void install(String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    static RunningAppProcessInfo proc(String name, int pid) {
        return new RunningAppProcessInfo(name, pid, null);
    }

    static RunningServiceInfo service(String name) {
        RunningServiceInfo info = new RunningServiceInfo();
        info.process = name;
        return info;
    }

    Scanner scan() {
        player = null;
        // The scan sound's resource is registered with the media shadow (duration 100, no
        // preparation delay) so a player for it can be created and played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + SELF + "/" + R.raw.scanner_long),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = mp);
        // AsyncTasks queue on this executor and run only at runAll, so the sound state is read
        // while the scan is still pending.
        PausedExecutorService ex = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(ex);
        Scanner scanner = Robolectric.buildActivity(Scanner.class).setup().get();
        // Read before runAll: a scan in progress must be playing the sound on a loop.
        looped = player != null && player.isPlaying() && player.isLooping();
        ex.runAll();
        idle(0);
        return scanner;
    }

    static SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    }

    static AppProcess scanned(int i) {
        // Reads straight from the static scanData the last scan or second() left behind.
        return (AppProcess) Scanner.scanData.values.get(i);
    }

    static List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < Scanner.scanData.values.size(); i++) names.add(scanned(i).getAppName());
        return names;
    }

    static Intent assertOpened(Class<?> screen, Activity from) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(from.isFinishing());
        return next;
    }

    static AppProcess app(String name, float kb, boolean selected) {
        AppProcess p = new AppProcess();
        p.setAppName(name);
        p.setProcessName(name.toLowerCase());
        p.setMemory(kb);
        p.setSelected(selected);
        return p;
    }

    static SecondScreen second(AppProcess... processes) {
        // A fresh SeriesData replaces the static one, so earlier tests leave nothing in the list.
        Scanner.scanData = new SeriesData();
        Scanner.scanData.setValues(new ArrayList<>(asList(processes)));
        return Robolectric.buildActivity(SecondScreen.class).setup().get();
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void awaitText(TextView view, String expected) throws InterruptedException {
        // Polls about 200 × 25 ms for a gauge that counts up over time.
        for (int i = 0; i < 200 && !expected.contentEquals(view.getText()); i++) {
            Thread.sleep(25);
            idle(0);
        }
        assertEquals(expected, view.getText().toString());
    }

    @Test
    public void scanListsLabelledProcessesInSecondScreen() {
        // The app's own process and the uninstalled "ghost" must both be left out of the list.
        List<RunningAppProcessInfo> processes = new ArrayList<>(asList(proc(SELF, 1), proc("ghost", 2)));
        for (int i = 0; i < 5; i++) {
            install("pkg" + i, "App" + i);
            processes.add(proc("pkg" + i, 10 + i));
        }
        am().setProcesses(processes);
        Scanner scanner = scan();

        assertTrue("sound loops while scanning", looped);
        // When the scan ends the sound stops, and the status line shows the last app scanned.
        assertFalse(player.isPlaying());
        assertEquals("App4", text(scanner.statusText));
        assertOpened(SecondScreen.class, scanner);
        assertEquals(asList("App0", "App1", "App2", "App3", "App4"), names());
        assertEquals(5, Scanner.scanData.count);
        // Offset is the total of the memory the Am shadow reports: pids 10 + 11 + 12 + 13 + 14 =
        // 60.
        assertEquals(60, Scanner.scanData.offset);
        assertEquals(12f, scanned(2).getMemory(), 0f);
        // Scanned apps start selected.
        assertTrue(scanned(0).isSelected());
    }

    @Test
    public void fewProcessesListServicesAndNoneKeptOpensAlreadyCleanSilently() {
        install("svc", "Service");
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            install("pkg" + i, "App" + i);
            processes.add(proc("pkg" + i, i));
        }
        am().setProcesses(processes);
        // One process running two services is listed once.
        am().setServices(asList(service("svc"), service("svc"), service("ghost")));
        assertOpened(SecondScreen.class, scan());
        // With these five processes the list comes from the services. "ghost" has no installed
        // package, so it is dropped.
        assertEquals(asList("Service"), names());

        // With Sound off, and only the app itself plus an uninstalled service running, nothing is
        // kept and no player is ever created.
        prefs().putBoolean("Sound", false).commit();
        am().setProcesses(asList(proc(SELF, 1)));
        am().setServices(asList(service(SELF), service("ghost")));
        assertOpened(AlreadyClean.class, scan());
        assertNull("no sound with Sound off", player);
    }

    @Test
    public void secondScreenShowsRowsTogglesSelectionAndCountsTemperature() throws Exception {
        // 85 tenths is 8.5 °C, which the gauge shows truncated as 8.
        setBatteryTemperature(85);
        SecondScreen screen = second(app("Alpha", 2048, true), app("Beta", 512, true));
        ListView list = screen.findViewById(R.id.listView);
        shadowOf(list).populateItems();
        View row = list.getChildAt(0);
        CheckBox box = row.findViewById(R.id.check_box);
        assertEquals("Alpha", text(row.findViewById(R.id.app_title)));
        // 2048 KB is shown as "2 MB", and 512 KB stays "512 KB".
        assertEquals("2 MB", text(row.findViewById(R.id.app_size)));
        assertEquals("512 KB", text(list.getChildAt(1).findViewById(R.id.app_size)));
        assertTrue(box.isChecked());

        // A row click toggles both the checkbox and the selected flag of the model behind it.
        list.performItemClick(row, 0, 0);
        assertFalse(box.isChecked());
        assertFalse(scanned(0).isSelected());

        assertEquals("CPU is OK", text(screen.findViewById(R.id.seekArcProgressLabel)));
        assertEquals("\u00b0C", text(screen.findViewById(R.id.seekArcProgressSign)));
        awaitText(screen.findViewById(R.id.seekArcProgress), "8");
    }

    @Test
    public void gaugeShowsFahrenheitWithTempUnitF() throws Exception {
        // −150 tenths is −15 °C, which is −15 × 1.8 + 32 = 5 °F.
        setBatteryTemperature(-150);
        prefs().putString("TempUnit", "F").commit();
        SecondScreen screen = second(app("Alpha", 1, true));
        assertEquals("\u00b0F", text(screen.findViewById(R.id.seekArcProgressSign)));
        awaitText(screen.findViewById(R.id.seekArcProgress), "5");
    }

    @Test
    public void coolDownKillsSelectedAndOpensWaterDrop() {
        killed.clear();
        AppProcess kept = app("B", 1, false);
        SecondScreen screen = second(app("A", 1, true), kept, app("C", 1, true));
        screen.findViewById(R.id.button).performClick();

        // Only selected apps are killed, by their lower-case process names, and in reverse list
        // order: C before A.
        assertEquals(asList("c", "a"), killed);
        assertEquals(asList(kept), Scanner.scanData.values);
        // totalApps counts every listed app (3), not only the two killed.
        assertEquals(3, assertOpened(WaterDropAnimation.class, screen).getIntExtra("totalApps", 0));
    }

    @Test
    public void notNowAndBackOpenMainActivity() {
        SecondScreen screen = second(app("A", 1, true));
        screen.findViewById(R.id.button_notNow).performClick();
        assertOpened(MainActivity.class, screen);

        screen = second(app("A", 1, true));
        // Back behaves like the Not now button.
        screen.onBackPressed();
        assertOpened(MainActivity.class, screen);
    }
}
