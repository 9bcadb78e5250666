/*
 * Tests for the settings screen, driven through its ListView rows and their checkboxes. Each test
 * starts from a fresh screen built in start(). Calling start() again rebuilds the screen, which
 * checks what it reloads from preferences and from the shared row list. Row actions are checked
 * through the intents they start, the latest toast and the latest dialog.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen (jobs 13 to 18), driven through its list rows and boxes. */
public class SettingTest extends AppTest {
    /**
     * The store page address that the Rate us row must open and the Share row must send.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.ixnorel.cpu.cooler.phone.cooling.device";
    /**
     * Replaced on every start() call, so the rows and boxes below always belong to the newest
     * screen.
     */
    Setting setting;
    ListView list;

    @Before
    public void start() {
        setting = Robolectric.buildActivity(Setting.class).setup().get();
        list = setting.findViewById(R.id.settingList);
        idle(0);
    }

    void click(int pos) {
        // The click goes to the visible child at pos, so the list must be laid out, which the idle
        // in start() covers.
        list.performItemClick(list.getChildAt(pos), pos, 0);
        idle(0);
    }

    CheckBox box(int pos) {
        // Each row's checkbox has the same id; the row decides whether it is shown.
        return list.getChildAt(pos).findViewById(R.id.checkbox_unchecked_enabled);
    }

    SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(setting);
    }

    @Test
    public void showsSixRowsWithBoxesOnlyForSoundAndTemperatureBothTickedByDefault() {
        String[] titles = {"Feedback", "About us", "Rate us", "Share", "Sound", "Temperature"};
        assertEquals(6, list.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title_texts)).getText().toString());
            // Only the Sound (4) and Temperature (5) rows show a box.
            assertEquals(titles[i], i >= 4 ? View.VISIBLE : View.GONE, box(i).getVisibility());
        }
        assertTrue(box(4).isChecked());
        assertTrue(box(5).isChecked());
        // The shared static row list is refilled, not appended to, by a second screen.
        start();
        assertEquals(6, list.getAdapter().getCount());
    }

    @Test
    public void feedbackSendsMailOrToastsWithoutMailApp() {
        click(0);
        Intent mail = nextStarted(setting);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        // The mail goes to one fixed address. Its subject carries the version, the device model
        // and the release.
        assertArrayEquals(new String[] {"support@app.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback - Version 1.0[" + Build.MODEL + "-" + Build.VERSION.RELEASE + "]",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // Once activity checks are on, an intent with no matching activity is not started, and the
        // screen shows a toast in its place.
        shadowOf(setting.getApplication()).checkActivities(true);
        click(0);
        assertNull(nextStarted(setting));
        assertEquals("Plz Install app for email", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutUsShowsOkOnlyDialogThatOnlyOkCloses() {
        click(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AboutDialog);
        assertTrue(dialog.isShowing());
        assertEquals("About us", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals("Version 1.0\nCopyright © 2026 the CPU Cooler developers\nAll rights reserved.",
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_negative).getVisibility());
        // The back press must leave the dialog open; only the OK button closes it.
        dialog.onBackPressed();
        idle(0);
        assertTrue("not cancelable", dialog.isShowing());
        dialog.findViewById(R.id.dialog_ok).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateUsOpensStoreAndShareOpensChooser() {
        click(2);
        Intent rate = nextStarted(setting);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        click(3);
        Intent chooser = nextStarted(setting);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text is compared after trimming, so any whitespace around the link is
        // allowed.
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT).trim());
    }

    @Test
    public void soundBoxStoresSoundAndShowsItOnReturn() {
        box(4).performClick();
        // Unticking Sound stores false right away, and a rebuilt screen shows the box unticked.
        assertFalse(prefs().getBoolean("Sound", true));
        start();
        assertFalse(box(4).isChecked());
    }

    @Test
    public void temperatureBoxStoresUnitAndMainActivityFollowsIt() {
        box(5).performClick();
        // Ticking the Temperature box, which starts ticked, stores "F".
        assertEquals("F", prefs().getString("TempUnit", null));
        setBatteryTemperature(305);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With TempUnit F, 30.5 °C reads as 30.5 × 1.8 + 32 = 86.9 °F.
        assertEquals(86.9f, main.getBatteryTemperature(), 0.001f);

        start();
        assertFalse("unticked for F", box(5).isChecked());
        // Ticking the box again stores "C", and the same MainActivity then reports 30.5 °C. The
        // unit is therefore read on each call, not once at start-up.
        box(5).performClick();
        assertEquals("C", prefs().getString("TempUnit", null));
        assertEquals(30.5f, main.getBatteryTemperature(), 0.001f);
    }
}
