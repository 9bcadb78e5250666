/*
 * Launcher activity that inflates the splash layout and then hands itself, its image view and the
 * default preferences to a SplashThread, which it starts.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;

/**
 * The launcher: shows the splash image while SplashThread waits, then leads on to MainActivity.
 */
public class Splash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // The image must be looked up after setContentView, since findViewById finds nothing
        // before the layout is set.
        new SplashThread(this, (ImageView) findViewById(R.id.splash_image),
                PreferenceManager.getDefaultSharedPreferences(this)).start();
    }
}
