/*
 * Broadcasts boot completion to the app, then reads the alarm manager's shadow to see whether the
 * boot receiver scheduled the network notice. The first test fires that alarm by hand and checks
 * the notice it posts. The fields are initialised per test instance, so each test uses the
 * application of its own Robolectric run.
 */
package com.ixvozo.libzen.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.ui.config.UiConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	/**
	 * Idling the main looper lets the receiver run before the caller looks at the scheduled
	 * alarms.
	 */
	private void boot() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		idleMainLooper();
	}

	@Test
	public void alarmAfterBootPostsTheNetworkNoticeLaterWhenItsConditionsHold() throws Exception {
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// These are the same three conditions as in AlarmReceiverTest: config switch on,
		// unresolved notifications, and a signed-in account.
		UiConfigPrefs.getPrefs(app).edit().putBoolean("send_update_notification", true).commit();
		AVGZenApplication.getAppSettings().setUnresolvedNotifications(true);
		AccountManager.get(app).addAccountExplicitly(
				new Account("dana.rivers@mail.example", "com.ixvozo.avg_account_auth"), "secret", null);

		boot();

		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The alarm must be set more than a minute ahead rather than for the moment of boot.
		assertTrue("not due at once", alarm.getTriggerAtMs() > System.currentTimeMillis() + 60000);
		// Sending the alarm's pending intent delivers it as the alarm manager would, and idling
		// lets the receiver post the notice.
		alarm.operation.send();
		idleMainLooper();
		assertEquals(1, shadowOf(notifications).size());
		Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
		// Tapping the notice opens HomeActivity.
		assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
	}

	@Test
	public void bootSetsNoAlarmWhenTheNoticeIsSwitchedOff() {
		boot();

		// With none of the conditions set up, boot schedules no alarm at all.
		assertNull(alarms.getNextScheduledAlarm());
	}
}
