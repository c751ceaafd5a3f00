package com.ixvozo.ui.general.customviews;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.zen.ZenSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer follows a sign-in: it offers "Log out", whose dialog signs out in this app. */
@RunWith(RobolectricTestRunner.class)
public class ZenDrawerTest {

	private AppHost host;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void signedInDrawerLogsOutThroughItsDialog() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		Activity home = host.signIn(host.server.account().get("email"), host.server.account().get("password"));
		assertNull(host.drawerEntry("Log in"));

		host.drawerEntry("Log out").performClick();
		host.settle();
		assertTrue(host.screenText().contains("Your account is managed in the Zen app. Open it to log out."));

		// This app is the Zen app: OK signs out here, and home and its drawer show it.
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		assertSame(home, host.current());
		assertFalse(ZenSettings.isLoggedIn(host.app));
		assertTrue(home.findViewById(ViewIds.btnLogin).isShown());
		assertNotNull(host.drawerEntry("Log in"));
	}
}
