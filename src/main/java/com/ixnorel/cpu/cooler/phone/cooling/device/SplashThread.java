/*
 * Background thread that holds the splash screen for two seconds and then swaps the image
 * background on the UI thread. After that it records in preferences that the splash has run, opens
 * MainActivity and finishes the splash. The finally block means the flag write, the launch and the
 * finish happen even if the sleep is interrupted.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

class SplashThread extends Thread {
    final Splash splash;
    final ImageView imageView;
    final SharedPreferences preferences;

    SplashThread(Splash splash, ImageView imageView, SharedPreferences preferences) {
        this.splash = splash;
        this.imageView = imageView;
        this.preferences = preferences;
    }

    public void run() {

        try {
            sleep(2000);
            // Views are touched on the UI thread only.
            splash.runOnUiThread(() -> imageView.setBackgroundResource(R.drawable.myanim));
        } catch (InterruptedException e) {
            // an interrupt still leads on to the main screen below
        } finally {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean("activity_executed", true);
            // commit writes the flag synchronously, before MainActivity is started.
            editor.commit();

            Intent intent = new Intent(splash, MainActivity.class);
            splash.startActivity(intent);
            splash.finish();
        }
    }
}
