package com.ixvozo.libzen.antitheft;

// actions performed on device
public enum DeviceAction {
	/**
	 * GET_ACTION_STATE has no case in AntiTheftPresenter and hits default.
	 */
	AUTHENTICATE, GET_DEVICES, GET_DEVICE_INFO, GET_DEVICE_LOCATION, SHOUT, LOCATE, LOCK, UNLOCK, GET_ACTION_STATE
};
