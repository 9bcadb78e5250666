/*
 * Collects what an AboutDialog needs. Title and OK text are fixed in the constructor, the rest
 * comes from optional setters, and build makes a dialog from whatever is set at that moment.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.dialogs;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Builds an AboutDialog. Without a negative button text the dialog has the OK button only.
 */
public class AboutDialogBuilder {
    private final Context context;
    private final String title;
    private final String okText;
    private String message;
    private String negativeText;
    private Typeface typeface;

    public AboutDialogBuilder(Context context, String title, String okText) {
        this.context = context;
        this.title = title;
        this.okText = okText;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNegativeButtonText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Each call makes a new dialog, so later setter calls change only dialogs built after them.
     */
    public AboutDialog build() {
        return new AboutDialog(context, title, message, okText, negativeText, typeface);
    }
}
