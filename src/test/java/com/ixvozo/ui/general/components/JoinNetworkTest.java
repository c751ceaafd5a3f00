/*
 * Each test first calls join, which builds a fresh AppHost, accepts the EULA, launches, opens
 * "Join a network", enters the server account's join_pin and taps join. The tests then check the
 * network page and login state, the login shown in the drawer and on the network page, the device
 * list on home, and leaving the network.
 */
package com.ixvozo.ui.general.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.ui.general.ViewIdResources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Joining a Zen network from the drawer with its PIN: the joined device's login and home, and
 * leaving the network on its page.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinNetworkTest {

	/**
	 * Set by join in every test, so stop can use it without a null check.
	 */
	private AppHost host;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void joinWithThePinThenLeave() throws Exception {
		join();
		assertEquals(DrawerActivity.class, host.current().getClass());
		assertTrue(host.screenText().contains(host.server.account().get("email")));
		assertTrue(ZenSettings.isLoggedIn(host.app));
		// The server's account lists six devices after the join.
		assertEquals(6, host.server.account().devices().size());

		// Leaving logs out and returns to home, where "Studio Mac" is no longer shown.
		host.current().findViewById(ViewIdResources.textViewLeaveNetwork).performClick();
		host.settle();
		assertFalse(ZenSettings.isLoggedIn(host.app));
		assertEquals(HomeActivity.class, host.current().getClass());
		assertFalse(host.screenText().contains("Studio Mac"));
	}

	@Test
	public void joinedDeviceShowsItsLoginInTheDrawerAndOnTheNetworkPage() throws Exception {
		join();
		// Launching again after the join shows the drawer status with the joined login.
		host.launch();
		String email = host.server.account().get("email");
		assertEquals("Connected as " + email, ((TextView) host.current().findViewById(ViewIdResources.textViewStatus)).getText().toString());
		host.drawerEntry("Join a network").performClick();
		host.settle();
		assertTrue(host.screenText().contains(email));
	}

	@Test
	public void joinedDeviceHomeListsTheNetworksDevices() throws Exception {
		join();
		// Going back from the network page lands on home, which lists the network's devices with
		// no toast shown.
		host.back();
		assertEquals(HomeActivity.class, host.current().getClass());
		assertTrue(host.screenText().contains("Studio Mac"));
		assertNull(ShadowToast.getTextOfLatestToast());
		// the drawer, told of the join, now opens the network page
		host.drawerEntry("Join a network").performClick();
		host.settle();
		assertNotNull(host.current().findViewById(ViewIdResources.textViewLeaveNetwork));
	}

	private void join() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		host.launch();
		host.drawerEntry("Join a network").performClick();
		host.settle();
		((TextView) host.current().findViewById(ViewIdResources.editTextPin)).setText(host.server.account().get("join_pin"));
		host.current().findViewById(ViewIdResources.buttonJoin).performClick();
		host.settle();
	}
}
