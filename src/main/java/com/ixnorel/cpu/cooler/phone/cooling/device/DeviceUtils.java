/*
 * Static helpers that read total and available memory in megabytes and build about dialogs with
 * the app's OK/Cancel labels and the Roboto-Light typeface from assets. They also convert values
 * given in tenths of a degree and format sizes given in kilobytes.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialog;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialogBuilder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;

public class DeviceUtils {

    public static long getTotalMemoryMb(){
        long maxMem = -1;
        try {
            FileReader fReader = new FileReader("/proc/meminfo");
            BufferedReader bReader = new BufferedReader(fReader, 8192);

            // Reads only the first line of /proc/meminfo and splits it on whitespace, so temp[1]
            // is the number on that line, in kilobytes.
            String temp[] = bReader.readLine().split("\\s+");

            // Integer division turns kilobytes into whole megabytes; for example, 3906024 kB
            // becomes 3814. On IOException the result stays -1.
            maxMem = Integer.parseInt(temp[1]) / 1024;
            bReader.close();
        } catch (IOException e)
        {
            maxMem = -1;
        }
        return maxMem;
    }

    public static long getAvailableMemoryMb(Context context){
        long avMem = -1;
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // availMem is in bytes, so dividing by 1048576 gives whole megabytes, rounded down.
        avMem = mi.availMem / 1048576L;
        return avMem;
    }

    public static AboutDialog buildDialog(Context context, String title, String text) {
        AboutDialogBuilder helpBuilder = new AboutDialogBuilder(context, title, context.getString(R.string.ok));
        helpBuilder.setMessage(text);
        helpBuilder.setNegativeButtonText(context.getString(R.string.cancel));
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
        helpBuilder.setTypeface(tf);
        return helpBuilder.build();
    }
    /**
     * Same as buildDialog, but it sets no negative button text.
     */
    public static AboutDialog buildDialogNoCancel(Context context, String title, String text) {
        AboutDialogBuilder helpBuilder = new AboutDialogBuilder(context, title, context.getString(R.string.ok));
        helpBuilder.setMessage(text);
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "Roboto-Light.ttf");
        helpBuilder.setTypeface(tf);
        return helpBuilder.build();
    }
    public static float fromTenths(float input){
        return input / 10f;
    }
    /**
     * Example: 375 tenths is 37.5 C, and 37.5 * 1.8 + 32 gives 99.5 F.
     */
    public static float tenthsCelsiusToFahrenheit(float tenthsCelsius){
        return (float) ((tenthsCelsius / 10.0f) * 1.8 + 32.0);
    }
    /**
     * Treats the input as kilobytes and divides by 1024 at most twice, truncating the result, so
     * 1536 gives "1 MB" and 2097152 gives "2 GB".
     */
    public static String formatSize(float size){
        String appendix = "KB";
        if(size >= 1024){
            appendix = "MB";
            size /= 1024;
            if(size >= 1024){
                appendix = "GB";
                size /= 1024;
            }
        }
        return String.format(Locale.US, "%d %s", ((int)size), appendix);
    }
}
