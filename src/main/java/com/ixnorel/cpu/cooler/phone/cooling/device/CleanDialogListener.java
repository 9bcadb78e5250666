package com.ixnorel.cpu.cooler.phone.cooling.device;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialog;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.DialogCallback;

/**
 * Dialog callbacks for the clean screen. OK closes the dialog and the screen, cancel only the
 * dialog, and show does nothing.
 */
class CleanDialogListener implements DialogCallback {
    final AlreadyClean screen;
    final AboutDialog dialog;

    CleanDialogListener(AlreadyClean screen, AboutDialog dialog) {
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {}

    @Override
    public void onOkClick() {
        // The dialog is cancelled before its activity finishes.
        this.dialog.cancel();
        this.screen.finish();
    }

    @Override
    public void onCancel() {
        this.dialog.cancel();
    }
}
