package com.ixvozo.toolkit;

import android.content.Context;
import android.os.Build;

/**
 * Whether the toolkit runs on this device: it needs Android 4.0 (API 14), the app's minimum.
 */
public final class DeviceSupport {

	private DeviceSupport() {
	}

	public static boolean isSupported(Context context) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}
}
