package com.ixvozo.libzen.dialogs;

import com.ixvozo.libzen.state.ZenDevice;

/**
 * Called with the dialog's device, just before the dialog closes.
 */
public interface DeviceOptionsListener {

	void onRenameDevice(ZenDevice device);
	void onRemoveDevice(ZenDevice device);
}
