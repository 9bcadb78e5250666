/*
 * Serializable record of one scanned process, holding its process name, app label, pid, icon,
 * memory figure and whether the user has it ticked for killing.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class AppProcess implements Serializable {
	

	private String appName;
	/**
	 * Total PSS in kilobytes that ActivityManager reports for this pid, stored by
	 * ProcessScanTask.measureMemory.
	 */
	private float memory;
	public int pid;
	private String processName;
	public Drawable icon;
	boolean selected = false;
	
	public String getAppName() {
		return appName;
	}
	public void setMemory(float memory) {
		this.memory = memory;
	}
	public void setAppName(String appName) {
		this.appName = appName;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public float getMemory() {
		return memory;
	}
	public void setProcessName(String processName) {
		this.processName = processName;
	}
	public String getProcessName() {
		return processName;
	}
	public boolean isSelected(){
		return this.selected;
	}

	
}
