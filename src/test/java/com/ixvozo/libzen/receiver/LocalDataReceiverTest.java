/*
 * Broadcasts the same local update report twice through the host, first without and then with an
 * active licence, and checks that only the second one reaches the stored device data. The licence
 * status is a field on a singleton, so stop() resets it to none before stopping the host, which
 * keeps it from leaking into later tests.
 */
package com.ixvozo.libzen.receiver;

import android.content.Intent;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalDataReceiverTest {

	private AppHost host;

	@After
	public void stop() {
		LicenseManager.getInstance().license.status = LicenseInfo.STATUS_NONE;
		host.stop();
	}

	@Test
	public void localReportReachesTheAppsDataOnlyWithAnActiveLicence() throws Exception {
		host = new AppHost();
		Intent report = new Intent("com.ixvozo.zen.UPDATE_REPORT")
				.putExtra("report_json", "[{\"id\":\"android_AV\",\"version\":2,\"components\":{\"antitheft\":{\"static_data\":{\"state\":1}}}}]");

		host.app.sendBroadcast(report);
		host.settle();
		// Without a licence, the report starts no service.
		assertNull("without a licence", shadowOf(host.app).getNextStartedService());

		// The licence is set by the test alone.
		LicenseManager.getInstance().license.status = LicenseInfo.STATUS_ACTIVE;
		host.app.sendBroadcast(report);
		// Settles until the host has seen the admin broadcast go out, instead of settling a fixed
		// number of times.
		host.settleUntil(() -> host.sentBroadcast("com.ixvozo.zen.ZEN_ADMIN"));

		// The app's own device is looked up by its device id, and the report's app id must now be
		// among that device's apps.
		Device own = ZenDataManager.getInstance().getZenData().getDevices().get(AVGZenApplication.getInstance().getZenDeviceId());
		assertTrue(own.getApps().containsKey("android_AV"));
	}
}
