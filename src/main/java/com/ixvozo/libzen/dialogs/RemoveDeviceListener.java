package com.ixvozo.libzen.dialogs;

import com.ixvozo.libzen.state.DeviceState2;

/**
 * onRemovePending receives devices whose cloud state is pending.
 */
public interface RemoveDeviceListener {
	
	public void onRemove(DeviceState2 device);
	
	public void onRemovePending(DeviceState2 device);
}
