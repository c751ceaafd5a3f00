/*
 * Calls AccountAuthenticator directly, as Android's account settings would, on an AppHost with the
 * EULA accepted. In the first test a user signs in; adding a second account is then refused with
 * error 400 and no intent, and allowing removal of the signed-in account logs the device out. In
 * the second test addAccount gets a caller response and returns a login intent. The test opens
 * that intent, submits the known credentials and checks that the caller received the account name
 * and type and that exactly one account exists.
 */
package com.ixvozo.ui.accountmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.zen.ZenSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Android's account settings against the app's authenticator, once the user has signed in. */
@RunWith(RobolectricTestRunner.class)
public class AccountAuthenticatorTest {

	/**
	 * Set at the start of each test; stop checks for null in case construction failed.
	 */
	private AppHost host;

	@Test
	public void secondAccountIsRefusedAndRemovalEndsTheLogin() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		host.signIn(host.server.account().get("email"), host.server.account().get("password"));
		AccountAuthenticator authenticator = new AccountAuthenticator(host.app);

		// No response object is passed, so only the returned bundle is checked: error code 400 and
		// no KEY_INTENT mean no login screen is offered.
		Bundle added = authenticator.addAccount(null, "com.ixvozo.avg_account_auth", null, null, null);
		assertEquals(400, added.getInt(AccountManager.KEY_ERROR_CODE));
		assertFalse(added.containsKey(AccountManager.KEY_INTENT));

		// The single account that signIn created.
		Account account = AccountManager.get(host.app).getAccountsByType("com.ixvozo.avg_account_auth")[0];
		assertTrue(ZenSettings.isLoggedIn(host.app));
		// Removal is allowed, and as a side effect the login ends, which the isLoggedIn checks
		// before and after show.
		assertTrue(authenticator.getAccountRemovalAllowed(null, account).getBoolean(AccountManager.KEY_BOOLEAN_RESULT));
		assertFalse(ZenSettings.isLoggedIn(host.app));
	}

	@Test
	public void addAccountFromAccountSettingsAnswersTheCallerWithTheSignedInAccount() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		final Bundle[] answer = new Bundle[1];
		// onResult keeps the bundle; onError keeps a bundle holding only the code, so a failure
		// shows up as a missing account name in the assertions below.
		AccountAuthenticatorResponse caller = new AccountAuthenticatorResponse(new IAccountAuthenticatorResponse.Stub() {
			@Override
			public void onResult(Bundle result) {
				answer[0] = result;
			}

			@Override
			public void onRequestContinued() {
			}

			@Override
			public void onError(int code, String message) {
				answer[0] = new Bundle();
				answer[0].putInt(AccountManager.KEY_ERROR_CODE, code);
			}
		});

		Bundle added = new AccountAuthenticator(host.app).addAccount(caller, "com.ixvozo.avg_account_auth", null, null, null);
		// The KEY_INTENT login screen is opened as Android would open it for the caller.
		host.open((Intent) added.getParcelable(AccountManager.KEY_INTENT));
		host.settle();
		host.submitLogin(host.server.account().get("email"), host.server.account().get("password"));
		assertEquals(host.server.account().get("email"), answer[0].getString(AccountManager.KEY_ACCOUNT_NAME));
		assertEquals("com.ixvozo.avg_account_auth", answer[0].getString(AccountManager.KEY_ACCOUNT_TYPE));
		// Exactly one account of the type exists after the login.
		assertEquals(1, AccountManager.get(host.app).getAccountsByType("com.ixvozo.avg_account_auth").length);
	}

	@After
	public void stop() {
		if (host != null) {
			host.stop();
		}
	}
}
