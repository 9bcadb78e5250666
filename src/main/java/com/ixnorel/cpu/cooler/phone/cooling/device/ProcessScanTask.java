/*
 * Background scan that lists running apps, measures their memory and hands the result to the next
 * screen. onPreExecute starts the scan animation and, if sound is on, a looping sound.
 * doInBackground fills the processes list from running processes, or from running services when
 * the process list is short, and posts each label to the UI as it goes. onPostExecute stops the
 * sound and animation and passes the list on through the static Scanner.scanData. currentProcess,
 * processes and totalMemory are written on the worker thread and read by the UI-side code.
 */
package com.ixnorel.cpu.cooler.phone.cooling.device;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Debug;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProcessScanTask extends AsyncTask implements Serializable {
	
	private ActivityManager activityManager;
	final Scanner scanner;
	/**
	 * Sum of PSS over the kept entries, set at the end of whichever collect method ran.
	 */
	int totalMemory;
	MediaPlayer soundPlayer;
	Context context;
	View scanView;
	
	public ProcessScanTask(Scanner scanner, Context context, View scanView) {
		this.scanner = scanner;
		this.context = context;
		this.scanView = scanView;
	}
	
	/**
	 * Entry being built in the collect loops; the label updaters read it from the UI thread to
	 * show the current name.
	 */
	AppProcess currentProcess;
	
	ArrayList<AppProcess> processes = new ArrayList<AppProcess>();
	
	/**
	 * Builds a pid array in the same order as processes, then adds up each returned total PSS and
	 * stores it on the matching entry. For PSS values 1200 and 800 it returns 2000. Any Throwable
	 * ends the loop quietly and returns what was summed so far.
	 */
	public int measureMemory() {
		int memory = 0;
		try {
			activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			int[] pids = new int[processes.size()];
			for (int index = 0; index < processes.size(); index++) {
				pids[index] = processes.get(index).pid;
			}
			Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(pids);
			for (int index = 0; index < memoryInfo.length; index++) {
				memory = memory + memoryInfo[index].getTotalPss();
				processes.get(index).setMemory(memoryInfo[index].getTotalPss());
			}
		} catch (Throwable throwable) {
		}
		return memory;

	}
	
	/**
	 * A running-process list with six or more entries is used directly; with five or fewer,
	 * running services are read with no count limit instead. The empty return string only feeds
	 * onPostExecute.
	 */
	protected String scanRunningProcesses(Void... params) {
		
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		
		List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
		if (list.size() > 5) {
			collectProcesses(list);
			
		} else {
			collectServices(activityManager.getRunningServices(Integer.MAX_VALUE));			
		}
		return "";
	}
	
	/**
	 * Runs on the UI thread after the scan. It stops the scan animation, and stops and releases
	 * the looping sound, first.
	 */
	protected void onScanFinished(String result) {
		super.onPostExecute(result);
		scanView.clearAnimation();
		if (soundPlayer != null && soundPlayer.isPlaying()) {
			soundPlayer.stop();
			soundPlayer.release();
		}

		// SecondScreen reads the static Scanner.scanData rather than intent extras, so the count,
		// total PSS and list must be set before startActivity.
		if (processes.size() > 0) {
			
			Intent intent = new Intent(this.scanner, SecondScreen.class);
			Scanner.scanData = new SeriesData();
			Scanner.scanData.setCount(processes.size());
			Scanner.scanData.setOffset(totalMemory);
			Scanner.scanData.setValues(processes);
			this.scanner.startActivity(intent);
			this.scanner.finish();
		} else {

			Intent intent = new Intent(this.scanner, AlreadyClean.class);
			this.scanner.startActivity(intent);
			this.scanner.finish();
		}
		
	}
	
	/**
	 * Turns each running service into an AppProcess that starts selected and looks up its label
	 * and icon by process name. An entry is kept only if its label resolved and it is not this
	 * app's own package, and memory is measured over the kept list at the end.
	 */
	public void collectServices(List serviceList) {
		PackageManager pm = context.getPackageManager();
		// A process that runs several services is kept once.
		Set<String> keptNames = new HashSet<String>();
		if (serviceList != null) {
			for (int index = 0; index < serviceList.size(); index++) {
				ActivityManager.RunningServiceInfo service = (ActivityManager.RunningServiceInfo) serviceList.get(index);
				currentProcess = new AppProcess();
				currentProcess.setProcessName(service.process);
				currentProcess.pid = service.pid;
				currentProcess.setSelected(true);

				// ---Resolving the app label of the process--
				CharSequence appLabel = null;
				try {
					ApplicationInfo ai = pm
							.getApplicationInfo(
									service.process,
									PackageManager.GET_META_DATA);
					appLabel = pm.getApplicationLabel(ai);
				} catch (final PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				// A missing label becomes the text "null" here, which the UI updater filters out;
				// whether the entry is kept is decided by the null appLabel itself.
				currentProcess.setAppName("" + appLabel);

				try {
					scanner.runOnUiThread(new ServiceLabelUpdater(this));
					// The 100 ms pause after each entry keeps each name on screen; 30 services
					// take at least 3 seconds.
					Thread.sleep(100L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				try {
					ApplicationInfo ai = pm
							.getApplicationInfo(
									service.process,
									PackageManager.GET_META_DATA);
					currentProcess.icon = pm.getApplicationIcon(ai);
				} catch (final PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (!service.process
						.equalsIgnoreCase("com.ixnorel.cpu.cooler.phone.cooling.device")) {
					if (appLabel != null && keptNames.add(service.process)) {
						processes.add(currentProcess);
					}
				}

			}

			totalMemory = measureMemory();
		}
	}
	
	/**
	 * Follows the same steps as collectServices, but over RunningAppProcessInfo entries and with
	 * no set of seen names.
	 */
	public void collectProcesses(List processList) {
		PackageManager pm = context.getPackageManager();
		if (processList != null) {
			for (int index = 0; index < processList.size(); index++) {
				ActivityManager.RunningAppProcessInfo process = (ActivityManager.RunningAppProcessInfo) processList
						.get(index);
				currentProcess = new AppProcess();
				currentProcess.setProcessName(process.processName);
				currentProcess.pid = process.pid;
				currentProcess.setSelected(true);

				// ---Resolving the app label of the process--
				CharSequence appLabel = null;
				try {
					ApplicationInfo ai = pm
							.getApplicationInfo(
									process.processName,
									PackageManager.GET_META_DATA);
					appLabel = pm.getApplicationLabel(ai);
				} catch (final PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}

				currentProcess.setAppName("" + appLabel);

				try {
					scanner.runOnUiThread(new ProcessLabelUpdater(this));
					Thread.sleep(100L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				try {
					ApplicationInfo ai = pm
							.getApplicationInfo(
									process.processName,
									PackageManager.GET_META_DATA);
					currentProcess.icon = pm.getApplicationIcon(ai);
				} catch (final PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (!process.processName
						.equalsIgnoreCase("com.ixnorel.cpu.cooler.phone.cooling.device")) {
					if (appLabel != null) {
						processes.add(currentProcess);
					}
				}

			}

			totalMemory = measureMemory();
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return scanRunningProcesses();
	}

	@Override
	protected void onPostExecute(Object result) {
		onScanFinished((String) result);
		
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A failure to load the animation or the sound is printed and ignored, so the scan still
		// runs; soundPlayer stays null when the Sound preference is off.
		try {
			scanView.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.scanner_anim));
			if (PreferenceManager.getDefaultSharedPreferences(context)
					.getBoolean("Sound", true)) {
				soundPlayer = MediaPlayer.create(context,
						R.raw.scanner_long);
				soundPlayer.setLooping(true);
				// Left channel at full volume, right channel at half.
				soundPlayer.setVolume(1, 0.5f);
				soundPlayer.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	

}
