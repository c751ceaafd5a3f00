package com.ixvozo.libzen.activities;

import com.ixvozo.libzen.state.DeviceState;

import java.util.List;

/**
 * Receives the result of a device-list load: the devices, or a request to load them again from
 * the local data.
 */
public interface DeviceListView {
	void onDevicesLoaded(List<DeviceState> data);
	void loadDevices();

	boolean isEmpty();
}
