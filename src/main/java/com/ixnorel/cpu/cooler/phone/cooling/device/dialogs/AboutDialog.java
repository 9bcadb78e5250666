/*
 * A titleless dialog built from the about_dialog layout and filled with texts given at
 * construction, with every text view set in one typeface. Its showing and its button clicks go to
 * one DialogCallback: OK reports onOkClick, and the negative button, the only other view given
 * this click listener, reports onCancel. A listener must be set before the dialog is shown or
 * clicked, since both paths call it directly.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixnorel.cpu.cooler.phone.cooling.device.R;

/**
 * A dialog with a title, a message, an OK button and, when a negative text is given, a second
 * button. It tells its listener when it is shown and which button is pressed.
 */
public class AboutDialog extends Dialog implements View.OnClickListener {
    private final String title;
    private final String message;
    private final String okText;
    private final String negativeText;
    private final Typeface typeface;
    private DialogCallback dialogListener;

    /**
     * Package-private, so code outside this package makes one through AboutDialogBuilder.
     */
    AboutDialog(Context context, String title, String message, String okText, String negativeText, Typeface typeface) {
        super(context);
        this.title = title;
        this.message = message;
        this.okText = okText;
        this.negativeText = negativeText;
        this.typeface = typeface;
        // The listener field is read when the dialog shows, not when this line runs, so one set
        // after construction is still called, and called again on every later show.
        setOnShowListener(dialog -> dialogListener.onShow());
    }

    public void setDialogListener(DialogCallback dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or Android refuses it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about_dialog);
        TextView titleView = (TextView) findViewById(R.id.dialog_title);
        TextView messageView = (TextView) findViewById(R.id.dialog_message);
        Button okButton = (Button) findViewById(R.id.dialog_ok);
        Button negativeButton = (Button) findViewById(R.id.dialog_negative);
        titleView.setText(title);
        messageView.setText(message);
        okButton.setText(okText);
        okButton.setOnClickListener(this);
        // A null negative text hides the button and gives it no listener, so OK is then the only
        // button that can report.
        if (negativeText == null) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(this);
        }
        // The hidden negative button gets the typeface too, which does no harm while it is GONE.
        for (TextView view : new TextView[] {titleView, messageView, okButton, negativeButton}) {
            view.setTypeface(typeface);
        }
    }

    @Override
    public void onClick(View view) {
        // Any other clicked view, which can only be the negative button, counts as cancel.
        if (view.getId() == R.id.dialog_ok) {
            dialogListener.onOkClick();
        } else {
            dialogListener.onCancel();
        }
    }
}
