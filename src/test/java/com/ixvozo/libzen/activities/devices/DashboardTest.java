/*
 * Builds a signed-in state by hand before each launch: the EULA accepted through the shared system
 * setting, an Android account of the app's type carrying the test server's zen id and token, and
 * this device's id in the zen_settings preferences. The tests then read the home carousel adapter,
 * the notifications count, a carousel item view reused between positions, and the last-seen text.
 * Each edit of the server's account JSON holds the account object's monitor.
 */
package com.ixvozo.libzen.activities.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Adapter;
import android.widget.Gallery;

import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.view.NotificationActionView;
import com.ixvozo.start.AppHost;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard of a signed-in account: refresh from the Zen API and the messages count. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	private AppHost host;

	@Before
	public void signIn() throws Exception {
		host = new AppHost();
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		// the state the app's login leaves: the account with its login values, this device's Zen id
		Account account = new Account(host.server.account().json().get("email").getAsString(), "com.ixvozo.avg_account_auth");
		AccountManager accounts = AccountManager.get(host.app);
		// Added with a null password and null extras; the login values go in as user data on the
		// next two lines, keyed zen_id and admin_token.
		accounts.addAccountExplicitly(account, null, null);
		accounts.setUserData(account, "zen_id", host.server.account().json().get("zen_id").getAsString());
		accounts.setUserData(account, "admin_token", host.server.account().json().get("token").getAsString());
		// commit rather than apply, so the device id is written before launch reads it.
		host.app.getSharedPreferences("zen_settings", Context.MODE_PRIVATE).edit()
				.putString("device_id", host.server.account().json().get("device_id").getAsString()).commit();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void refreshShowsTheAccountsDevicesAndTheMessagesCount() {
		Activity home = host.launch();
		Adapter carousel = ((Gallery) home.findViewById(ViewIds.listDevices)).getAdapter();
		// The order is the carousel's, built from the server's device list. The fourth item's
		// getName returns null, and the last item is the add-device entry.
		assertEquals(Arrays.asList("Dana's phone", "Studio Mac", "Travel phone", null, "Office PC", "Add device"), names(carousel));
		// Three is the messages count the notifications view holds from the server's data after
		// launch.
		assertEquals(3, ((NotificationActionView) home.findViewById(ViewIds.notification_view)).getNumNotifications());

		// The rename happens on the server only; the carousel shows the old name until the refresh
		// menu item loads the devices again.
		synchronized (host.server.account()) {
			host.server.account().device("dev-office-pc").getAsJsonObject("shared_data").addProperty("name", "Attic PC");
		}
		((Toolbar) home.findViewById(ViewIds.tool_bar)).getMenu().performIdentifierAction(ViewIds.menu_refresh, 0);
		host.settle();
		// Index 4 is the office PC, fifth in the list above. The adapter object was read before
		// the refresh, so the refresh updated the items of that same adapter.
		assertEquals("Attic PC", names(carousel).get(4));
	}

	@Test
	public void aReusedCarouselItemShowsNoCountOfTheDeviceBefore() {
		Activity home = host.launch();
		Gallery carousel = (Gallery) home.findViewById(ViewIds.listDevices);
		// "Travel phone" has 2 red messages, "Studio Mac" none.
		View item = carousel.getAdapter().getView(2, null, carousel);
		assertEquals(View.VISIBLE, item.findViewById(ViewIds.num_messages).getVisibility());
		// Passing the earlier view as convertView makes the adapter reuse it for position 1, and
		// the count from position 2 must be hidden, not left showing.
		item = carousel.getAdapter().getView(1, item, carousel);
		assertEquals(View.GONE, item.findViewById(ViewIds.num_messages).getVisibility());
	}

	@Test
	public void aDeviceLastSeenTwelveDaysAgoShowsTwelveDays() {
		Calendar seen = Calendar.getInstance();
		// Twelve days back from now, written in the server's yyyy-MM-dd HH:mm:ss form before
		// launch, so the first load carries it.
		seen.add(Calendar.DAY_OF_YEAR, -12);
		synchronized (host.server.account()) {
			host.server.account().device("dev-office-pc").getAsJsonObject("cloud_data")
					.addProperty("last_contact_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(seen.getTime()));
		}
		Activity home = host.launch();
		Gallery carousel = (Gallery) home.findViewById(ViewIds.listDevices);
		// Selecting the office PC's position puts its last-seen text on screen.
		carousel.setSelection(names(carousel.getAdapter()).indexOf("Office PC"));
		host.settle();
		assertTrue(host.screenText().toString(), host.screenText().contains("Not seen for 12 days"));
	}

	/**
	 * Returns getName of each adapter item in order; every item is cast to DeviceState.
	 */
	private static List<String> names(Adapter carousel) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < carousel.getCount(); i++) {
			names.add(((DeviceState) carousel.getItem(i)).getName());
		}
		return names;
	}
}
