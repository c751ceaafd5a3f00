/*
 * Signs in through the app's login, then logs out in two ways and checks the same end state with
 * assertSignedOutHome: home in front, no account of the app's type left, both the app settings and
 * ZenSettings signed out, and the login button shown. One way removes the account through
 * AccountManager; the other revokes the server's tokens and refreshes until the account is gone.
 */
package com.ixvozo.libzen.activities.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.zen.ZenSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out of a signed-in account: by removing it in Android's account settings, and by a 401 of the Zen API. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

	private AppHost host;

	@Before
	public void signIn() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		host.signIn(host.server.account().get("email"), host.server.account().get("password"));
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void removingTheAccountReturnsHomeSignedOut() throws Exception {
		// As Android's account settings do; the host asks the authenticator.
		AccountManager.get(host.app).removeAccount(accounts()[0], null, null);
		// The callback and handler are null, so nothing waits on the result; settle lets the
		// removal and the app's reaction finish.
		host.settle();
		assertSignedOutHome();
	}

	@Test
	public void unauthorizedFromTheZenApiLogsOut() {
		// With both tokens replaced, the server refuses the app's requests as unauthorized.
		host.server.account().json().addProperty("token", "revoked");
		host.server.account().json().addProperty("device_token", "revoked");
		((Toolbar) host.current().findViewById(ViewIds.tool_bar)).getMenu().performIdentifierAction(ViewIds.menu_refresh, 0);
		// the request is tried again a few times, seconds apart, before it fails
		long end = System.currentTimeMillis() + 20000;
		// Settles for up to 20 s of wall-clock time while the account still exists, since the
		// retries are spaced in real time.
		while (accounts().length > 0 && System.currentTimeMillis() < end) {
			host.settle();
		}
		// One more settle after the account is gone lets home show the signed-out state.
		host.settle();
		assertSignedOutHome();
		// The account's devices are no longer on screen.
		assertFalse(host.screenText().contains("Studio Mac"));
	}

	private void assertSignedOutHome() {
		Activity home = host.current();
		assertEquals(HomeActivity.class, home.getClass());
		assertEquals(0, accounts().length);
		assertFalse(AVGZenApplication.getAppSettings().isLoggedIn());
		assertFalse(ZenSettings.isLoggedIn(host.app));
		// isShown is true only when the button and all its ancestors are visible.
		assertTrue(home.findViewById(ViewIds.btnLogin).isShown());
	}

	private Account[] accounts() {
		return AccountManager.get(host.app).getAccountsByType("com.ixvozo.avg_account_auth");
	}
}
