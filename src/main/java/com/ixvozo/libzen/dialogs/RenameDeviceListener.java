/*
 * Receives the device and the trimmed, non-blank name entered in RenameDeviceDialog.
 */
package com.ixvozo.libzen.dialogs;

import com.ixvozo.libzen.state.DeviceState;

public interface RenameDeviceListener {
	
	public void onRename(DeviceState device, String name);
}
