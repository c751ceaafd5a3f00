package com.ixvozo.ui.general.customviews;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.start.AppHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer follows a sign-in: it offers "Log out", whose dialog leads to the Zen app. */
@RunWith(RobolectricTestRunner.class)
public class ZenDrawerTest {

	private AppHost host;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void signedInDrawerOffersLogOutThroughTheZenApp() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		Activity home = host.signIn(host.server.account().get("email"), host.server.account().get("password"));
		assertNull(host.drawerEntry("Log in"));

		host.drawerEntry("Log out").performClick();
		host.settle();
		assertTrue(host.screenText().contains("Your account is managed in the Zen app. Open it to log out."));

		// This app is the Zen app: OK starts it afresh, on home and still signed in.
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		assertSame(HomeActivity.class, host.current().getClass());
		assertNotSame(home, host.current());
		assertNotNull(host.drawerEntry("Log out"));
	}
}
