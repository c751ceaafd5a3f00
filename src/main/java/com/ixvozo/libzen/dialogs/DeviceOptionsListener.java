/*
 * Callbacks for the rename and remove choices, each given the device the options dialog was opened
 * for.
 */
package com.ixvozo.libzen.dialogs;

import com.ixvozo.libzen.state.DeviceState;

public interface DeviceOptionsListener {

	void onRenameDevice(DeviceState device);
	void onRemoveDevice(DeviceState device);
}
