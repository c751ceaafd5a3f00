package com.ixvozo.libzen.activities;

import com.ixvozo.libzen.state.DeviceState2;

import java.util.List;

/**
 * Receives the result of a device-list load: either the devices or a failure.
 */
public interface DeviceListView {
	void showDevices(List<DeviceState2> data);
	void onLoadFailed();

	boolean isEmpty();
}
