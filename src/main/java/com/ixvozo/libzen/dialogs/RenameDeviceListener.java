package com.ixvozo.libzen.dialogs;

import com.ixvozo.libzen.state.DeviceState2;

/**
 * Receives the name already trimmed and never empty.
 */
public interface RenameDeviceListener {
	
	public void onRename(DeviceState2 device, String name);
}
