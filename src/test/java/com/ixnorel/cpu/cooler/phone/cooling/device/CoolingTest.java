/*
 * Tests the cooling flow. WaterDropAnimation and ThirdScreen play the fan sound, run their
 * animation, show the ok icon and pass totalApps on to ForthScreen, and ThirdScreen releases its
 * player on pause. ForthScreen reveals four containers one at a time, links to Help and goes back
 * to AlreadyClean. With Sound off, no player is made but the flow still finishes.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8, 9, 10: the water-drop and fan animations, and the result screen (ForthScreen). */
public class CoolingTest extends AppTest {

    @Before
    public void pauseFramesAndRegisterFanSound() {
        // Frames then run only as idle() moves the clock, so the chains can be watched step by step.
        ShadowChoreographer.setPaused(true);
        // Registers a 100000 ms duration with no preparation delay for the raw fan sound's URI, so
        // the shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.fan_sound_long),
                new ShadowMediaPlayer.MediaInfo(100000, 0));
    }

    /** A paused choreographer draws one frame per clock move, so time goes in frame-sized steps. */
    static void play(long ms) {
        // E.g. play(500) moves the clock in 50 steps of 10 ms.
        for (long t = 0; t < ms; t += 10) idle(10);
    }

    static <T extends Activity> T start(Class<T> c, int totalApps) {
        // totalApps rides along from screen to screen until ForthScreen shows it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("totalApps", totalApps);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static Intent assertOpened(Activity from, Class<?> to) {
        Intent next = nextStarted(from);
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }

    static void assertOkReverseThenForthScreen(Activity a, ImageView image) {
        assertEquals(R.drawable.ok_reverse, shadowOf(image.getDrawable()).getCreatedFromResId());
        // 7 is the value start gave, so this proves it was passed on.
        assertEquals(7, assertOpened(a, ForthScreen.class).getIntExtra("totalApps", -1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void waterDropShowsSnowFlipsAndOpensForthScreen() {
        WaterDropAnimation w = start(WaterDropAnimation.class, 7);
        // Snow stays hidden until the drop animation reaches it.
        assertEquals(View.GONE, w.snowLayout.getVisibility());
        play(500);
        assertTrue(w.soundPlayer.isPlaying());
        // Half a second in, the chain has not yet moved on.
        assertNull(nextStarted(w));
        // Ten seconds is meant to outlast the whole chain.
        play(10000);
        assertEquals(View.VISIBLE, w.snowLayout.getVisibility());
        assertOkReverseThenForthScreen(w, w.scanImage);
    }

    @Test
    public void thirdScreenSpinsFanSaysOkAndOpensForthScreen() {
        ThirdScreen t = start(ThirdScreen.class, 7);
        play(500);
        assertTrue(t.soundPlayer.isPlaying());
        assertNull(nextStarted(t));
        play(10000);
        assertEquals(t.getString(R.string.cpu_ok_now), t.startText.getText().toString());
        assertOkReverseThenForthScreen(t, t.fanImage);
    }

    @Test
    public void thirdScreenReleasesFanSoundOnPauseAndPlaysAnewOnResume() {
        ActivityController<ThirdScreen> c = Robolectric.buildActivity(ThirdScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), ThirdScreen.class).putExtra("totalApps", 7)).setup();
        MediaPlayer first = c.get().soundPlayer;
        // Pause must release the old player, leaving it in END, and resume must make and start a
        // new one.
        c.pause().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(c.get().soundPlayer.isPlaying());
    }

    @Test
    public void forthScreenRevealsOneByOneOpensHelpAndBackOpensAlreadyClean() {
        ForthScreen f = start(ForthScreen.class, 7);
        // The count of 7 from the intent is shown before the lockandLeave text.
        assertEquals("7" + f.getString(R.string.lockandLeave),
                ((TextView) f.findViewById(R.id.killApps)).getText().toString());
        // Record the order in which the four containers appear, one per moment.
        List<Integer> ids = Arrays.asList(R.id.containerAds, R.id.containerOverheating,
                R.id.containerCooler, R.id.containerfire);
        List<Integer> order = new ArrayList<>();
        // Checks every 10 ms for up to 5 s, allowing at most one new container per check.
        for (int ms = 0; ms < 5000 && order.size() < ids.size(); ms += 10) {
            int before = order.size();
            for (int id : ids) {
                if (f.findViewById(id).getVisibility() == View.VISIBLE && !order.contains(id)) order.add(id);
            }
            assertTrue("one container at a time", order.size() - before <= 1);
            idle(10);
        }
        // The order they appeared in must match the order of ids.
        assertEquals(ids, order);

        int[][] helpValues = {{R.id.containerOverheating, 2}, {R.id.containerCooler, 1}, {R.id.containerfire, 3}};
        for (int[] hv : helpValues) {
            f.findViewById(hv[0]).performClick();
            assertEquals(hv[1], assertOpened(f, Help.class).getIntExtra("value", -1));
        }
        // Back from the result screen opens AlreadyClean and finishes this one.
        f.onBackPressed();
        assertOpened(f, AlreadyClean.class);
        assertTrue(f.isFinishing());
    }

    @Test
    public void soundsPlayOnlyWhileSoundIsOnAndBackStopsWaterSound() {
        WaterDropAnimation w = start(WaterDropAnimation.class, 7);
        play(500);
        MediaPlayer player = w.soundPlayer;
        w.onBackPressed();
        // Back stops the water sound before the activity finishes.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
        assertTrue(w.isFinishing());

        // commit writes at once, so the activities started next read Sound as off.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("Sound", false).commit();
        WaterDropAnimation quietWater = start(WaterDropAnimation.class, 7);
        ThirdScreen quietFan = start(ThirdScreen.class, 7);
        // Both quiet screens run together on the shared clock.
        play(10000);
        assertNull(quietWater.soundPlayer);
        assertNull(quietFan.soundPlayer);
        // Without sound the chains still run to ForthScreen.
        assertOpened(quietWater, ForthScreen.class);
        assertOpened(quietFan, ForthScreen.class);
    }
}
