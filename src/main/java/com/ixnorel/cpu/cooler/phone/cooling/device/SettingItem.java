/*
 * A plain holder of one settings row. Its package-visible fields are set only by the constructor
 * and read directly.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

/**
 * One row of the settings list, as SettingsAdapter builds it.
 */
public class SettingItem {
    String title;
    String summary;
    boolean checkable;
    boolean checked;
    boolean enabled;

    public SettingItem(String title, String summary, boolean checkable, boolean checked, boolean enabled) {
        this.title = title;
        this.summary = summary;
        this.checkable = checkable;
        this.checked = checked;
        this.enabled = enabled;
    }
}
