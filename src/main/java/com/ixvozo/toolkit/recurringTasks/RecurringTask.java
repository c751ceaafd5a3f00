package com.ixvozo.toolkit.recurringTasks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.ToolkitService;

/**
 * A feature's task that runs every interval: an alarm sends the toolkit service a Bundle naming the
 * task, which the service hands to the feature's scheduled slot; the feature runs the task when
 * {@link #shouldRun} says so and calls {@link #scheduleNext} once it is done. The last run is
 * stored under the task's name.
 */
public class RecurringTask {

	private final String name;
	private final long intervalMs;
	private final boolean repeating;
	private final int featureId;
	private final boolean wakeUp;

	/**
	 * @param repeating the alarm repeats every interval until the task is done and rescheduled
	 * @param runIfNeverRun a task that never ran is due at once, else one interval from now
	 * @param wakeUp the alarm wakes the device
	 */
	public RecurringTask(Context context, String name, long intervalMs, boolean repeating,
			boolean runIfNeverRun, int featureId, boolean wakeUp) {
		this.name = name;
		this.intervalMs = intervalMs;
		this.repeating = repeating;
		this.featureId = featureId;
		this.wakeUp = wakeUp;
		long lastRun = getPrefs(context).getLong(name, 0);
		if (lastRun == 0) {
			long now = System.currentTimeMillis();
			schedule(context, runIfNeverRun ? now : now + intervalMs);
		} else {
			schedule(context, lastRun + intervalMs);
		}
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("recurring_tasks", Context.MODE_PRIVATE);
	}

	private Bundle createEvent(boolean now) {
		Bundle event = new Bundle();
		event.putInt("__SAC", featureId);
		event.putString(ToolkitService.RECURRING_TASK, name);
		event.putBoolean("now", now);
		return event;
	}

	private PendingIntent createIntent(Context context) {
		Intent intent = EventReporter.serviceIntent(context, createEvent(false));
		return intent == null ? null : PendingIntent.getService(context, name.hashCode(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private void schedule(Context context, long time) {
		PendingIntent operation = createIntent(context);
		if (operation != null) {
			AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			int type = wakeUp ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
			if (repeating) {
				alarms.setRepeating(type, time, intervalMs, operation);
			} else {
				alarms.set(type, time, operation);
			}
		}
	}

	/** Runs the task at once, whenever it last ran. */
	public void runNow(Context context) {
		Bundle event = createEvent(true);
		EventReporter.report(context, featureId, 0, event);
	}

	/** Whether the event is this task's alarm and the task is due. */
	public boolean shouldRun(Context context, Bundle event) {
		if (event == null || !name.equals(event.getString(ToolkitService.RECURRING_TASK))) {
			return false;
		}
		long lastRun = getPrefs(context).getLong(name, 0);
		return event.getBoolean("now") || System.currentTimeMillis() - lastRun >= intervalMs;
	}

	public boolean isDue(Context context, Bundle event) {
		return shouldRun(context, event);
	}

	/** The task ran: the next run is one interval from now. */
	public void scheduleNext(Context context) {
		long now = System.currentTimeMillis();
		getPrefs(context).edit().putLong(name, now).commit();
		schedule(context, now + intervalMs);
	}

	public void reschedule(Context context) {
		scheduleNext(context);
	}

	public void cancel(Context context) {
		PendingIntent operation = createIntent(context);
		if (operation != null) {
			((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(operation);
		}
	}
}
