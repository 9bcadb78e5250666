/*
 * Callback for the About dialog: pressing OK dismisses the dialog this listener was built with,
 * while the show and cancel events do nothing.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.AboutDialog;
import com.ixnorel.cpu.cooler.phone.cooling.device.dialogs.DialogCallback;

class AboutDialogListener implements DialogCallback{
final Setting settingScreen;
final AboutDialog dialog;

AboutDialogListener(Setting settingScreen, AboutDialog dialog) {
	this.settingScreen = settingScreen;
	this.dialog = dialog;
}

@Override
public void onShow() {
	
}

@Override
public void onOkClick() {
	dialog.dismiss();
}

@Override
public void onCancel() {
	
}
}
