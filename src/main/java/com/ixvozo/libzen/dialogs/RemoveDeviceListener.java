/*
 * Callback for RemoveDeviceDialog, split by whether the device's cloud state is pending.
 */
package com.ixvozo.libzen.dialogs;

import com.ixvozo.libzen.state.DeviceState;

public interface RemoveDeviceListener {
	
	public void onRemove(DeviceState device);
	
	public void onRemovePending(DeviceState device);
}
