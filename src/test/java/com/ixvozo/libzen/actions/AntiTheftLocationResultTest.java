/*
 * Calls the success callback of a device-location request directly with a JSON body, then checks
 * that the latitude, longitude and age in minutes from that body are in the app preferences, that
 * the success flag is set and that the request's latch was counted down. The application's ready
 * state is cleared first, and the request is built with a null second argument.
 */
package com.ixvozo.libzen.actions;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.prefs.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AntiTheftLocationResultTest {

	@Test
	public void locationGoesToTheSettingsThePresenterReadsWhenTheAppIsNotInFront() {
		AVGZenApplication.clearReady();
		CountDownLatch latch = new CountDownLatch(1);

		new AntiTheftActionRequest(RuntimeEnvironment.getApplication(), null, DeviceAction.GET_DEVICE_LOCATION,
				"352099001761481", "dev-travel-phone", latch).onRequestSuccess(
				"{\"status\":\"OK\",\"location\":{\"latitude\":50.5,\"longitude\":14.25,\"timeDeltaMin\":42}}");

		AppPreferences prefs = AVGZenApplication.getAppSettings();
		// Zero here means onRequestSuccess counted the latch down before it returned, so the test
		// needs no waiting.
		assertEquals(0, latch.getCount());
		assertEquals(50.5, prefs.getLocateLatitude(), 0.0001);
		assertEquals(14.25, prefs.getLocateLongitude(), 0.0001);
		assertEquals(42, prefs.getLocateDelta());
		assertTrue(prefs.getFlag("AVG_AT_ACTION_WAS_SUCCESSFUL", false));
	}
}
