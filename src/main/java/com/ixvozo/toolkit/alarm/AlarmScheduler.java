package com.ixvozo.toolkit.alarm;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;

/**
 * Wraps AlarmManager so callers get exact alarm timing on every API level.
 */
public class AlarmScheduler {

	private final AlarmManager alarmManager; 
	
	/**
	 * Instantiates a new alarm scheduler
	 * 
	 * @param alarmManager
	 *            the alarm manager to use.
	 */
	public AlarmScheduler(AlarmManager alarmManager) {
		this.alarmManager = alarmManager;
	}
	
	/**
	 * Cancel a previously scheduled alarm.
	 * 
	 * @param operation
	 *            The alarm to cancel.
	 */
	public void cancel(PendingIntent operation) {
		alarmManager.cancel(operation);
	}
	
	/**
	 * Sets an alarm, exact from KitKat on
	 * 
	 * @param rpt
	 *            The alarm type
	 * @param msds
	 *            The time this alarm should trigger
	 * @param operation
	 *            The operation to trigger
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void schedule(int rpt, final long msds, PendingIntent operation) {
		// From KitKat on, set() may be deferred and batched, so setExact() is used there to keep
		// the given trigger time.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			alarmManager.set(rpt, msds, operation);
		} else {
			alarmManager.setExact(rpt, msds, operation);
		}
	}	
}
