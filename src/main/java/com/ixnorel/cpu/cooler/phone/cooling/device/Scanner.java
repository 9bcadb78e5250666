/*
 * Shows a full-screen, portrait scanning screen that starts a ProcessScanTask each time it becomes
 * visible, passing the activity and its scan icon. It also records a screen view through
 * AnalyticsApplication on every resume.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class Scanner extends Activity {

    static SeriesData scanData;
    ImageView scanIcon;
    TextView statusText;

    MediaPlayer mediaPlayer;


    @Override
    public void onBackPressed() {
        // back only stops playback; it does not leave the screen
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.scanner);


        scanIcon = (ImageView) findViewById(R.id.scan);
        statusText = (TextView) findViewById(R.id.app_title);

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsApplication.getInstance().trackScreen("Scanner Screen of Acme Studio");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate has already assigned scanIcon by this point, and every return to the screen
        // starts another task.
        new ProcessScanTask(this, this, scanIcon).execute();
    }


}
