/*
 * Calls AlarmReceiver directly three times with the network-update alarm intent and counts posted
 * notifications after each call. The config switch and the unresolved-notifications flag are both
 * set beforehand, so sign-in and the weekly limit are the only things that vary.
 */
package com.ixvozo.libzen.receiver;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.ui.config.UiConfigPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

	@Test
	public void networkNoticeIsPostedOnlyWhenItsConditionsHoldAndOncePerWeek() {
		Application app = RuntimeEnvironment.getApplication();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent alarm = new Intent("com.ixvozo.zen.alarms.ALARM").putExtra("EXTRA_ALARM", "NETWORK_UPDATE");
		UiConfigPrefs.getPrefs(app).edit().putBoolean("send_update_notification", true).commit();
		AVGZenApplication.getAppSettings().setUnresolvedNotifications(true);

		new AlarmReceiver().onReceive(app, alarm);
		// With no account of the app's type, nothing is posted even though both other conditions
		// hold.
		assertEquals("signed out", 0, shadowOf(notifications).size());

		// Adding an account of the app's authenticator type is what counts as signed in here.
		AccountManager.get(app).addAccountExplicitly(
				new Account("dana.rivers@mail.example", "com.ixvozo.avg_account_auth"), "secret", null);
		new AlarmReceiver().onReceive(app, alarm);
		assertEquals("signed in", 1, shadowOf(notifications).size());

		// cancelAll removes the shown notice but not the receiver's stored state, so the third
		// call still sees the first posting within the week.
		notifications.cancelAll();
		new AlarmReceiver().onReceive(app, alarm);
		assertEquals("again within the week", 0, shadowOf(notifications).size());
	}
}
