/*
 * Before each test, signs in with the EULA accepted and the Play services package installed, waits
 * for the carousel to hold at least three devices, selects the travel phone, clicks whichever of
 * the four home tiles is the anti-theft category, and then lets two seconds of looper time pass.
 * Each test taps an action button, answers its dialog if it has one, and waits with
 * waitForTheResult, which advances the main looper in 4 s steps. It then compares the app's map,
 * screen text, preferences or notification with the anti-theft JSON on the test server.
 */
package com.ixvozo.libzen.antitheft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.Gallery;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.widgets.AVGZenTile;
import com.ixvozo.start.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/**
 * The anti-theft jobs on the detail screen of the account's travel phone, signed in, as a user
 * reaches them: home, the phone in the carousel, its anti-theft tile.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiTheftJobsTest {

	private AppHost host;
	/**
	 * The activity that sign-in returned; tap and dialog look up views and dialog fragments in it
	 * for the whole test.
	 */
	private FragmentActivity home;

	@Before
	public void openTheTravelPhonesAntiTheft() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		// The Play services package is registered before signing in, so the app finds it
		// installed.
		shadowOf(host.app.getPackageManager()).installPackage(playServices);

		home = (FragmentActivity) host.signIn(host.server.account().get("email"), host.server.account().get("password"));
		Gallery carousel = (Gallery) home.findViewById(ViewIds.listDevices);
		// Up to 20 settles until the carousel holds at least three devices, since the device list
		// arrives after sign-in.
		for (int i = 0; i < 20 && carousel.getAdapter().getCount() < 3; i++) {
			host.settle();
		}
		// Selects by id, not position; if the travel phone is absent, nothing is selected.
		for (int i = 0; i < carousel.getAdapter().getCount(); i++) {
			if (((DeviceState) carousel.getAdapter().getItem(i)).getId().equals("dev-travel-phone")) {
				carousel.setSelection(i);
			}
		}
		host.settle();
		// The anti-theft tile can be in any of the four slots; a missing slot is skipped.
		for (int tile : new int[] {ViewIds.tile1, ViewIds.tile2, ViewIds.tile3, ViewIds.tile4}) {
			AVGZenTile view = (AVGZenTile) home.findViewById(tile);
			if (view != null && view.getCategory() == Category2.ANTI_THEFT) {
				view.performClick();
			}
		}
		host.settle();
		// a moment passes before the user's first tap
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void locateShowsTheMarkerAtThePhonesLocationAndWhenItWasSeen() {
		tap(ViewIds.button_locate);
		waitForTheResult();

		// The map fragment with id map holds the map the result was drawn on.
		GoogleMap map = ((SupportMapFragment) home.getSupportFragmentManager().findFragmentById(ViewIds.map)).getMap();
		JsonObject location = travelPhone().getAsJsonObject("location");
		// Exactly one marker, placed at the server's latitude and longitude within 1e-6.
		assertEquals(1, map.getMarkers().size());
		assertEquals(location.get("latitude").getAsDouble(), map.getMarkers().get(0).getPosition().latitude, 1e-6);
		assertEquals(location.get("longitude").getAsDouble(), map.getMarkers().get(0).getPosition().longitude, 1e-6);
		// The last-location text is formatted for quantity 0, the age in minutes the server gives
		// for this locate; the background test reads the same delta as 0.
		assertTrue(host.screenText().toString(), host.screenText().contains(
				home.getResources().getQuantityString(com.ixvozo.libzen.StringIds.last_device_location, 0, 0)));
	}

	@Test
	public void lockWithAPinThenUnlock() {
		tap(ViewIds.button_lock);
		AlertDialog dialog = dialog("lock_device_dlg");
		((EditText) dialog.findViewById(ViewIds.et_pin)).setText("4826");
		((EditText) dialog.findViewById(ViewIds.et_pin_validation)).setText("4827");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		// A PIN and validation that differ keep the dialog open and send nothing, so the server
		// has no isLocked set to true.
		assertTrue("a PIN the dialog refuses keeps it open", dialog.isShowing());
		assertFalse(travelPhone().has("isLocked") && travelPhone().get("isLocked").getAsBoolean());

		((EditText) dialog.findViewById(ViewIds.et_pin_validation)).setText("4826");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForTheResult();
		assertTrue(travelPhone().get("isLocked").getAsBoolean());
		assertTrue(host.screenText().contains(home.getString(StringResources.device_lock)));
		assertTrue(host.screenText().contains(home.getString(StringResources.action_button_unlock)));

		// The same button now unlocks, as the label checked above shows.
		tap(ViewIds.button_lock);
		waitForTheResult();
		assertFalse(travelPhone().get("isLocked").getAsBoolean());
		assertTrue(host.screenText().contains(home.getString(StringResources.device_unlock)));
	}

	@Test
	public void shout() {
		tap(ViewIds.button_shout);
		// Confirms the shout dialog without changing anything in it.
		dialog("shout_dlg").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForTheResult();

		synchronized (host.server.account()) {
			// The server records each action in its anti_theft actions array; the first must be
			// the shout, marked done.
			JsonObject action = host.server.account().json().getAsJsonObject("anti_theft").getAsJsonArray("actions")
					.get(0).getAsJsonObject();
			assertEquals("shout", action.get("action").getAsString());
			assertTrue(action.get("done").getAsBoolean());
		}
		assertTrue(host.screenText().contains(home.getString(StringResources.device_shouting)));
	}

	@Test
	public void aRefusedTokenAndAWrongPasswordGiveTheFailureMessage() {
		synchronized (host.server.account()) {
			// Only the account token is revoked, so the locate is refused and the app asks for the
			// password.
			host.server.account().json().addProperty("token", "revoked");
		}
		tap(ViewIds.button_locate);
		waitForTheResult();

		AlertDialog password = dialog("authentication_dlg");
		((EditText) password.findViewById(ViewIds.edit_password)).setText("not the password");
		password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForTheResult();
		// A wrong password ends with the authentication failure text on screen.
		assertTrue(host.screenText().toString(), host.screenText().contains(home.getString(StringResources.authentication_failure)));
	}

	@Test
	public void aLocateResultWhileTheAppIsAwayGoesToANotificationAndThePreferences() {
		tap(ViewIds.button_locate);
		// Sends the app to the background after the tap, before the result arrives.
		host.home();
		waitForTheResult();

		JsonObject location = travelPhone().getAsJsonObject("location");
		assertEquals(location.get("latitude").getAsDouble(), AVGZenApplication.getAppSettings().getLocateLatitude(), 1e-4);
		assertEquals(location.get("longitude").getAsDouble(), AVGZenApplication.getAppSettings().getLocateLongitude(), 1e-4);
		// An age of 0 minutes, matching the fresh location the server returns.
		assertEquals(0, AVGZenApplication.getAppSettings().getLocateDelta());
		List<Notification> notifications = shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		// Exactly one notification, whose text is the locate-success string.
		assertEquals(1, notifications.size());
		assertEquals(home.getString(StringResources.anti_theft_locate_success),
				notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	private void tap(int id) {
		home.findViewById(id).performClick();
		host.settle();
	}

	private AlertDialog dialog(String tag) {
		// Looks a dialog up by its DialogFragment tag.
		return (AlertDialog) ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
	}

	/** The action's state is polled every 4 s until the stand-in has its result. */
	private void waitForTheResult() {
		// One settle, then three 4 s looper steps with a settle after each: 12 s of looper time,
		// enough for three polls.
		host.settle();
		for (int i = 0; i < 3; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
			host.settle();
		}
	}

	private JsonObject travelPhone() {
		synchronized (host.server.account()) {
			// The first entry of the server's anti_theft deviceList, read under the account's
			// lock, as the server's edits are.
			return host.server.account().json().getAsJsonObject("anti_theft").getAsJsonArray("deviceList").get(0).getAsJsonObject();
		}
	}
}
