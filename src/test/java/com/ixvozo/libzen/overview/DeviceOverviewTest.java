/*
 * Signs in through the host, has its server's account document fetched and stored, and checks how
 * the app turns that document into device states, per-category gauges and home summaries. The
 * second test also compares two fetches device by device. Between the fetches it edits the
 * server's account JSON. It then runs each device of the new document through parseDevice,
 * postProcessing and computeChange, in that order, against the device kept from the first fetch.
 */
package com.ixvozo.libzen.overview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixvozo.libzen.catalog.DeviceChange;
import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.request.ZenDataRequest;
import com.ixvozo.libzen.state.Alert;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.state.Screen;
import com.ixvozo.libzen.state.ThreatSummary;
import com.ixvozo.start.AppHost;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceOverviewTest {

	private AppHost host;

	/** Signs in as the app's login stores it: the account with its user data, and the credentials. */
	@Before
	public void signIn() throws Exception {
		host = new AppHost();
		host.registerAccount();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void zenDocumentGivesEachDeviceItsLevelStatusAndSummaries() {
		// saveRemoteZenData returns true once the fetched document is stored, and the reads below
		// depend on this save.
		assertTrue(ZenDataManager.getInstance().saveRemoteZenData(new ZenDataRequest().loadDataFromNetwork()));

		// A LinkedHashMap keeps the order of getDevices(), so the first key is the first device
		// returned.
		Map<String, DeviceState> devices = new LinkedHashMap<String, DeviceState>();
		for (DeviceState device : DeviceOverview.getDevices()) {
			devices.put(device.getId(), device);
		}
		assertEquals("dev-admin-phone", devices.keySet().iterator().next());
		assertTrue(devices.get("dev-admin-phone").isVisible());
		assertEquals(Platform2.windows, devices.get("dev-office-pc").getPlatform());
		assertEquals(Platform2.mac, devices.get("dev-studio-mac").getPlatform());
		// the travel phone has a threat (protection) and a full cache (performance)
		assertEquals(2, devices.get("dev-travel-phone").getLevel());
		assertEquals(Alert.RED, devices.get("dev-travel-phone").getStatus());
		assertEquals(1, devices.get("dev-office-pc").getLevel());
		assertEquals(Alert.RED, devices.get("dev-office-pc").getStatus());
		assertEquals(0, devices.get("dev-studio-mac").getLevel());
		assertEquals(Alert.NOTHING, devices.get("dev-studio-mac").getStatus());
		// The invited tablet is still pending in the cloud, so its label is the invitee's address
		// rather than a device name.
		assertEquals(DeviceState2.pending, devices.get("dev-invite-tablet").getCloudState());
		assertEquals("sam.rivers@mail.example", devices.get("dev-invite-tablet").getLabel());

		// each category's gauge is the share of its protection in place, out of 100
		HashMap<String, ThreatSummary> phone = ZenDataManager.getInstance().getSharedDataCache().get("dev-travel-phone");
		assertEquals(100, phone.get("ANTI_THEFT").getCount());
		assertEquals(100, phone.get("PROTECTION").getCount());
		// The office PC's protection gauge reads 80 of 100 rather than full.
		assertEquals(80, ZenDataManager.getInstance().getSharedDataCache().get("dev-office-pc").get("PROTECTION").getCount());

		Map<String, Screen> summaries = new HashMap<String, Screen>();
		for (Screen screen : DeviceOverview.loadDeviceSummaries(host.app)) {
			summaries.put(screen.getTitle(), screen);
		}
		// Summaries are keyed by title, which is the device id. Only the travel phone and the
		// office PC get one, with priorities equal to their levels, 2 and 1; the level-0 Mac gets
		// none.
		assertEquals(2, summaries.size());
		assertEquals(2, summaries.get("dev-travel-phone").getPriority());
		assertEquals(1, summaries.get("dev-office-pc").getPriority());
	}

	@Test
	public void deviceChangeIsFoundBetweenTwoDocuments() {
		ZenDataManager.getInstance().saveRemoteZenData(new ZenDataRequest().loadDataFromNetwork());
		// The first document's devices are kept as the baseline that computeChange compares
		// against.
		Map<String, Device> before = ZenDataManager.getInstance().getZenData().getDevices();

		// All three edits are made while holding the account's lock, so they land together before
		// the next fetch.
		synchronized (host.server.account()) {
			// A pending-to-active state should read as ADDED, active-to-removed as REMOVED, and a
			// shared-data name change as UPDATED.
			host.server.account().device("dev-invite-tablet").getAsJsonObject("cloud_data").addProperty("state", "active");
			host.server.account().device("dev-office-pc").getAsJsonObject("cloud_data").addProperty("state", "removed");
			host.server.account().device("dev-studio-mac").getAsJsonObject("shared_data").addProperty("name", "Studio");
		}
		Map<String, DeviceChange> changes = new HashMap<String, DeviceChange>();
		for (JsonElement json : JsonParser.parseString(new ZenDataRequest().loadDataFromNetwork()).getAsJsonObject().getAsJsonArray("devices")) {
			// as the push handler does: the stored device against the new document's device
			Device device = ZenDataManager.getInstance().parseDevice(json.toString());
			device.postProcessing();
			// When computeChange returns null, null is recorded for that device, and the unchanged
			// travel phone expects exactly that.
			android.util.Pair<Device, DeviceChange> change = ZenRepository.computeChange(before.get(device.id), device);
			changes.put(device.id, change == null ? null : change.second);
		}
		assertEquals(DeviceChange.ADDED, changes.get("dev-invite-tablet"));
		assertEquals(DeviceChange.REMOVED, changes.get("dev-office-pc"));
		assertEquals(DeviceChange.UPDATED, changes.get("dev-studio-mac"));
		assertNull(changes.get("dev-travel-phone"));
	}
}
