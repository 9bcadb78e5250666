/*
 * What an AboutDialog reports: shown, OK pressed, negative pressed.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device.dialogs;

/**
 * What an AboutDialog tells its listener.
 */
public interface DialogCallback {
    void onShow();

    void onOkClick();

    void onCancel();
}
