/*
 * Before each test a fresh AppHost is built and the EULA accepted. Tests sign in or create
 * accounts through host.signIn, submitLogin and the login screen's links, then check the current
 * activity, the screen text, accounts of type "com.ixvozo.avg_account_auth" in AccountManager and
 * the requests host.server recorded. accounts and requested are lookups used by the assertions.
 */
package com.ixvozo.ui.general.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.start.AppHost;
import com.ixvozo.stubserver.StubServer;
import com.ixvozo.ui.general.ViewIdResources;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in and create an account from home, against the servers' stand-in, also after another account. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Fresh in each test, so accounts and server requests do not carry over between tests.
	 */
	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
	}

	@Test
	public void signInRefusesWrongPasswordThenTakesTheKnownAccount() {
		String email = host.server.account().get("email");
		// With the wrong password the login screen stays open with its error and no account is
		// added.
		host.signIn(email, "wrong-password");
		assertEquals(ZENLoginActivity.class, host.current().getClass());
		assertTrue(host.screenText().contains("Wrong e-mail or password"));
		assertEquals(0, accounts().length);

		// The second attempt is typed on the login screen still open from the failed one.
		host.submitLogin(email, host.server.account().get("password"));
		assertEquals(HomeActivity.class, host.current().getClass());
		Account[] accounts = accounts();
		assertEquals(email, accounts[0].name);
		// The account's "zen_id" user data equals the server account's zen_id.
		assertEquals(host.server.account().get("zen_id"), AccountManager.get(host.app).getUserData(accounts[0], "zen_id"));
		// After login the app requests that network's record from the server.
		assertTrue(requested("GET", "/zen/" + host.server.account().get("zen_id")));
		assertTrue(AVGZenApplication.getAppSettings().isLoggedIn());
	}

	@Test
	public void signInRefusesAnEmailWithOtherTextAroundIt() {
		host.signIn("Dana " + host.server.account().get("email"), host.server.account().get("password"));
		// No request's query or body contains "Dana", so the malformed address is refused before
		// anything is sent.
		assertFalse(host.server.requests().stream().anyMatch(r -> (r.query + r.body).contains("Dana")));
		assertTrue(host.screenText().contains("Enter a valid e-mail address"));
	}

	@Test
	public void createAccountSignsInToItsOwnNetwork() {
		// launch returns the started activity, whose login button opens the login screen.
		host.launch().findViewById(com.ixvozo.libzen.ViewIds.btnLogin).performClick();
		host.settle();
		// The form link switches the login screen to account creation before the new credentials
		// are submitted.
		host.current().findViewById(ViewIdResources.changeFormLink).performClick();
		host.submitLogin("new.user@mail.example", "Secret-123");
		assertEquals(HomeActivity.class, host.current().getClass());
		String zenId = AccountManager.get(host.app).getUserData(accounts()[0], "zen_id");
		// The new account's zen_id, read from AccountManager, must start with "zen-created".
		assertTrue(zenId.startsWith("zen-created"));
		assertTrue(requested("GET", "/zen/" + zenId));
	}

	@Test
	public void secondAccountSeesItsOwnDevicesNotTheFirsts() {
		host.signIn(host.server.account().get("email"), host.server.account().get("password"));
		assertTrue(host.screenText().contains("Studio Mac"));
		// Removed as in Android's account settings, where Android asks the authenticator (AppHost does).
		AccountManager.get(host.app).removeAccount(accounts()[0], null, null);
		// Lets the removal's callbacks run before the next screen is used.
		host.settle();

		host.current().findViewById(com.ixvozo.libzen.ViewIds.btnLogin).performClick();
		host.settle();
		host.current().findViewById(ViewIdResources.changeFormLink).performClick();
		host.submitLogin("new.user@mail.example", "Secret-123");
		assertFalse(host.screenText().contains("Studio Mac"));
		// With the first account removed, accounts()[0] is the new one, and its own network is
		// requested.
		assertTrue(requested("GET", "/zen/" + AccountManager.get(host.app).getUserData(accounts()[0], "zen_id")));
	}

	@Test
	public void forgotPasswordOpensTheLostPasswordPage() {
		host.launch().findViewById(com.ixvozo.libzen.ViewIds.btnLogin).performClick();
		host.settle();
		host.current().findViewById(ViewIdResources.textViewForgotPassword).performClick();
		host.settle();
		Intent page = host.externalActivities.get(host.externalActivities.size() - 1);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		// The lost-password page opens as a VIEW intent in an external activity, with this URL as
		// its data.
		assertEquals("https://accounts.example/ww-en/my-account-lostpassword", page.getDataString());
	}

	private Account[] accounts() {
		// All accounts of the app's type, in AccountManager's order.
		return AccountManager.get(host.app).getAccountsByType("com.ixvozo.avg_account_auth");
	}

	/**
	 * Linear scan that returns true on the first request matching both method and path, false
	 * otherwise.
	 */
	private boolean requested(String method, String path) {
		for (StubServer.Request request : host.server.requests()) {
			if (request.method.equals(method) && request.path.equals(path)) {
				return true;
			}
		}
		return false;
	}

	@After
	public void stop() {
		host.stop();
	}
}
