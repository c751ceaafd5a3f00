/*
 * Drives the sharing prompt through its two buttons and checks what each leaves in the stored
 * settings. start() writes the licence system setting and the pending-sharing state before launch,
 * takes the latest dialog as the prompt, and asserts that it is open. Each test then clicks a
 * button and settles the host so the click's work is done before the assertions.
 */
package com.ixvozo.libzen.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.prefs.AppPreferences;
import com.ixvozo.start.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sharing prompt, as the user finds it on home after a maintenance finished (the state the
 * push task leaves: a pending sharing with its action).
 */
@RunWith(RobolectricTestRunner.class)
public class SharingDialogTest {

	private AppHost host;
	private AlertDialog prompt;

	@Before
	public void start() throws Exception {
		host = new AppHost();
		// These values must be written before launch(), since the prompt is expected to be showing
		// as soon as launch returns.
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		AppPreferences settings = AVGZenApplication.getAppSettings();
		settings.setPendingSharing(true);
		settings.setActionSharing("runOneClick");
		host.launch();
		prompt = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void shareNowOffersTheChooserWithTheProvidersText() {
		// The single launch in start() counts as the first start.
		assertEquals(1, AVGZenApplication.getAppSettings().getNumStarts());
		prompt.findViewById(ViewIds.shring_btn_share_now).performClick();
		host.settle();
		assertFalse(prompt.isShowing());
		// The chooser is the last intent the host recorded as sent to an activity outside the app.
		Intent chooser = host.externalActivities.get(host.externalActivities.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries
		// the subject and text.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Manage all your devices in one place", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I look after my devices from one app. Try it too.", send.getStringExtra(Intent.EXTRA_TEXT));
		// Once the user has shared, the settings stop offering the prompt.
		assertFalse(AVGZenApplication.getAppSettings().isSharingAvailable());
	}

	@Test
	public void laterRemindsInAWeek() {
		long before = System.currentTimeMillis();
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.settle();
		assertFalse(prompt.isShowing());
		long next = AVGZenApplication.getAppSettings().getNextSharingTime();
		// 604800000 ms is 7 × 86400000 ms. The lower bound uses the clock before the click and the
		// upper bound the clock after settling, so any reminder time stored during the click falls
		// between them.
		assertTrue(next >= before + 604800000L && next <= System.currentTimeMillis() + 604800000L);
		// Unlike sharing, postponing keeps the prompt available.
		assertTrue(AVGZenApplication.getAppSettings().isSharingAvailable());
	}
}
