package com.ixnorel.cpu.cooler.phone.cooling.device;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialog;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.DialogCallback;

/**
 * Dialog callbacks for the clean screen. Positive closes the dialog and the screen, negative only
 * the dialog, and neutral does nothing.
 */
class CleanDialogListener implements DialogCallback {
    final AlreadyClean screen;
    final AboutDialog dialog;

    CleanDialogListener(AlreadyClean paramAlreadyClean, AboutDialog paramAboutDialog) {
        this.screen = paramAlreadyClean;
        this.dialog = paramAboutDialog;
    }

    @Override
    public void onNeutral() {}

    @Override
    public void onPositive() {
        // The dialog is cancelled before its activity finishes.
        this.dialog.cancel();
        this.screen.finish();
    }

    @Override
    public void onNegative() {
        this.dialog.cancel();
    }
}
