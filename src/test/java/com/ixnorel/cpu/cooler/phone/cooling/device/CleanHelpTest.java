/*
 * Tests AlreadyClean's step-by-step reveal of four containers, their clicks into Help with page
 * numbers, and the exit dialog on back. They also check Help's title, text and icon for each
 * value, and an AboutDialog built without a negative text.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialog;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialogBuilder;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.DialogCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 (AlreadyClean) and 12 (Help), and AboutDialog's rules (About us itself: SettingTest). */
public class CleanHelpTest extends AppTest {

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The latest dialog, which must be showing and closed by neither back nor an outside touch. */
    static Dialog shown() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Not cancelable, so only the dialog's own buttons can close it.
        assertFalse(shadowOf(d).isCancelable());
        return d;
    }

    /** Which of ads, overheating, cooler and fire (the reveal order) are visible, e.g. "1100". */
    static String revealed(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.containerAds, R.id.containerOverheating, R.id.containerCooler, R.id.containerfire}) {
            // Appends 1 for a visible container and 0 otherwise, in the fixed id order.
            s.append(a.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return s.toString();
    }

    @Test
    public void alreadyCleanRevealsContainersOpensHelpAndAsksBeforeLeaving() {
        // 30.5 °C, set before the activity starts so its sticky read sees it.
        setBatteryTemperature(305);
        // Frames only on the frame clock, else the endless ripple runs the clock on seconds in setup.
        ShadowChoreographer.setPaused(true);
        AlreadyClean a = Robolectric.buildActivity(AlreadyClean.class).setup().get();
        String state = revealed(a);
        // Nothing shows right after setup; each container appears later.
        assertEquals("0000", state);
        for (String next : new String[] {"1000", "1100", "1110", "1111"}) {
            // Polls in 10 ms steps for up to 3 s until the state changes, then expects exactly the
            // next container added; one appearing too late, or two at once, fails the check.
            for (int ms = 0; ms < 3000 && revealed(a).equals(state); ms += 10) {
                idle(10);
            }
            state = revealed(a);
            assertEquals(next, state);
        }

        // Each pair is a container and the page it must open: cooler 1, fire 3, overheating 2.
        for (int[] click : new int[][] {{R.id.containerCooler, 1}, {R.id.containerfire, 3}, {R.id.containerOverheating, 2}}) {
            a.findViewById(click[0]).performClick();
            Intent next = nextStarted(a);
            assertEquals(Help.class.getName(), next.getComponent().getClassName());
            assertEquals(click[1], next.getIntExtra("value", -1));
        }

        // The first back press shows the exit dialog; its negative button closes it and keeps the
        // activity running.
        a.onBackPressed();
        Dialog exit = shown();
        assertEquals(a.getString(R.string.ExitTitle), text(exit.findViewById(R.id.dialog_title)));
        assertEquals(a.getString(R.string.ExitMessage), text(exit.findViewById(R.id.dialog_message)));
        exit.findViewById(R.id.dialog_negative).performClick();
        assertFalse(exit.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        Dialog again = shown();
        // Each back press must build a new dialog, not reshow the old one.
        assertNotSame(exit, again);
        // OK on the second dialog closes it and finishes the activity.
        again.findViewById(R.id.dialog_ok).performClick();
        assertFalse(again.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void helpShowsThePageForItsValueAndOverheatingForAnyOther() {
        // Each row holds the value extra, the expected title, text and icon; value 0 checks the
        // fallback page.
        int[][] pages = {
                {1, R.string.CoolerTitle, R.string.CoolerDes, R.drawable.cooling},
                {2, R.string.OverheatTitle, R.string.OverheatDes, R.drawable.overheating},
                {3, R.string.FireTitle, R.string.FireDes, R.drawable.burning},
                {0, R.string.OverheatTitle, R.string.OverheatDes, R.drawable.overheating}};
        for (int[] p : pages) {
            Help h = Robolectric.buildActivity(Help.class, new Intent().putExtra("value", p[0])).setup().get();
            assertEquals(h.getString(p[1]), text(h.findViewById(R.id.title)));
            assertEquals(h.getString(p[2]), text(h.findViewById(R.id.shortDescription)));
            ImageView icon = h.findViewById(R.id.icon);
            // The message names the value, so a failing row can be found.
            assertEquals("value " + p[0], p[3], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void dialogWithoutNegativeTextHasOnlyOkInItsTypefaceAndReportsShowAndOk() {
        AboutDialogBuilder builder = new AboutDialogBuilder(
                Robolectric.buildActivity(Activity.class).setup().get(), "T", "Yes");
        builder.setMessage("M");
        builder.setTypeface(Typeface.MONOSPACE);
        AboutDialog d = builder.build();
        StringBuilder events = new StringBuilder();
        d.setDialogListener(new DialogCallback() {
            public void onShow() { events.append("show "); }
            public void onOkClick() { events.append("ok "); }
            public void onCancel() { events.append("cancel "); }
        });
        d.show();
        // Lets the posted show event run before anything is checked.
        idle(0);
        assertEquals(View.GONE, d.findViewById(R.id.dialog_negative).getVisibility());
        assertEquals("Yes", text(d.findViewById(R.id.dialog_ok)));
        // The negative button is left out, being hidden.
        for (int id : new int[] {R.id.dialog_title, R.id.dialog_message, R.id.dialog_ok}) {
            assertSame(Typeface.MONOSPACE, ((TextView) d.findViewById(id)).getTypeface());
        }
        d.findViewById(R.id.dialog_ok).performClick();
        // No cancel, since the hidden button cannot be clicked and OK reports only onOkClick.
        assertEquals("show ok ", events.toString());
    }
}
