/*
 * Tests the app's push handling end to end. Before each test, AppHost starts the stub server and
 * registers its account without any screen. A test sends RECEIVE broadcasts shaped like GCM
 * pushes, each with an action and an optional device id. It then runs the app until a condition
 * holds and checks the saved devices, the posted notification or the login state. The server's
 * account is edited between pushes, so the later push meets changed data.
 */
package com.ixvozo.libzen.services;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gcm.GCMRegistrar;
import com.google.gson.JsonObject;
import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.libzen.activities.devices.DetailFragment;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.start.AppHost;
import com.ixvozo.stubserver.StubServer;
import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.ui.general.ViewIdResources;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private AppHost host;

	@Before
	public void signIn() throws Exception {
		host = new AppHost();
		host.registerAccount();
	}

	/** Done when the app tells its screens that the data changed, as it does after saving a push's data. */
	private final Callable<Boolean> devicesSaved = () -> host.sentBroadcast("com.ixvozo.zen.ZEN_ADMIN");

	@After
	public void stop() {
		host.stop();
	}

	/** Delivers a push as GCM does: a RECEIVE broadcast to the app. */
	private void push(String action, String deviceId, Callable<Boolean> done) throws Exception {
		Bundle data = new Bundle();
		data.putString("action", action);
		// A null deviceId leaves device_id out, so the push carries only its action.
		if (deviceId != null) {
			data.putString("device_id", deviceId);
		}
		host.push(data);
		// If done never holds, settleUntil throws after its 15 s limit, so the test fails instead
		// of passing early.
		host.settleUntil(done);
	}

	@Test
	public void pushAboutAnUpdatedDeviceRefreshesItAndItsNoticeOpensIt() throws Exception {
		// This first push has no device id, and it waits for the ZEN_ADMIN broadcast before the
		// account is edited.
		push("update", null, devicesSaved);
		// Sets the office PC's antivirus state to 0 and renames the device on the server, so the
		// next push about it meets the new name.
		synchronized (host.server.account()) {
			JsonObject av = host.server.account().device("dev-office-pc").getAsJsonArray("apps").get(0).getAsJsonObject()
					.getAsJsonObject("components").getAsJsonObject("antivirus").getAsJsonObject("static_data");
			av.addProperty("state", 0);
			host.server.account().device("dev-office-pc").getAsJsonObject("shared_data").addProperty("name", "Front desk PC");
		}

		final NotificationManager notifications = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
		// This push names the device, and it counts as handled once any notification has been
		// posted.
		push("update", "dev-office-pc", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(notifications).size() > 0;
			}
		});

		assertEquals("Front desk PC", ZenDataManager.getInstance().getZenData().getDevices().get("dev-office-pc").shared_data.name);
		// Takes the saved intent behind the first notification's content intent: it must open
		// HomeActivity with DetailFragment in its navigation chain and carry the device id.
		Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
		assertTrue(tap.getStringArrayListExtra("CHAIN_NAVIGATION_KEY").contains(DetailFragment.class.getName()));
		assertEquals("dev-office-pc", tap.getStringExtra("detail.device.id"));
		// Opens that intent as a tap would; the detail fragment must fill the container and show
		// the new name.
		host.open(tap);
		host.settle();
		assertTrue(((HomeActivity) host.current()).getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer) instanceof DetailFragment);
		assertTrue(host.screenText().contains("Front desk PC - Protection"));
	}

	@Test
	public void pushAboutThisAdminDeviceRemovedLogsOut() throws Exception {
		push("update", null, devicesSaved);
		synchronized (host.server.account()) {
			// Marks the admin's own device removed in the server's cloud data before the push that
			// names it.
			host.server.account().device("dev-admin-phone").getAsJsonObject("cloud_data").addProperty("state", "removed");
		}

		push("update", "dev-admin-phone", new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Done once the app no longer counts as set up; the login flag is then checked
				// too.
				return !ZenSettings.isSetUp(host.app);
			}
		});

		assertFalse(AVGZenApplication.getAppSettings().isLoggedIn());
	}

	@Test
	public void registrationIdFromGcmIsStoredAndReported() throws Exception {
		// GCMRegistrar returns a non-empty id right away, and the test waits until a
		// /zenreport/registration request body contains it.
		final String id = GCMRegistrar.getRegistrationId(host.app);
		assertFalse(id.isEmpty());
		host.settleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (StubServer.Request request : host.server.requests()) {
					if (request.path.equals("/zenreport/registration") && request.body.contains(id)) {
						return true;
					}
				}
				return false;
			}
		});

		// The same id must also be stored in ZenSettings.
		assertEquals(id, ZenSettings.getRegistrationId(host.app));
	}
}
