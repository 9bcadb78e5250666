/*
 * UI-thread step of the process scan that shows the label of the scan task's current process in
 * the scanner's status text.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

class ProcessLabelUpdater implements Runnable {
	final ProcessScanTask scanTask;

	ProcessLabelUpdater(ProcessScanTask scanTask) {
		this.scanTask = scanTask;
	}

	@Override
	public void run() {
		// This skips labels that failed to resolve, because concatenating a null label with an
		// empty string yields the text "null".
		if (scanTask.scanner.statusText != null && scanTask.currentProcess != null
				&& scanTask.currentProcess.getAppName() != null
				&& !scanTask.currentProcess.getAppName().equalsIgnoreCase(
						"null")) {
			scanTask.scanner.statusText.setText(scanTask.currentProcess.getAppName());
		}
	}
}
