/*
 * Saves a settings checkbox change to preferences, picking the key from the checkbox tag. "Sound"
 * stores the checked flag. "Temp" stores "C" when checked and "F" otherwise. Each write is
 * committed at once through the adapter's editor, so the next getView reads the new value.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.widget.CompoundButton;

class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SettingsAdapter settingsAdapter;
    SettingsCheckListener(SettingsAdapter settingsAdapter) {
        this.settingsAdapter = settingsAdapter;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final String value = (String) buttonView.getTag();
        if(value.equalsIgnoreCase("Sound"))
        {
            this.settingsAdapter.editor.putBoolean("Sound",isChecked);
            this.settingsAdapter.editor.commit();
        }
        else if(value.equalsIgnoreCase("Temp"))
        {
            if(isChecked)
            {
                this.settingsAdapter.editor.putString("TempUnit","C");
                this.settingsAdapter.editor.commit();
            }
            else
            {
                this.settingsAdapter.editor.putString("TempUnit","F");
                this.settingsAdapter.editor.commit();
            }
        }
    }
}
