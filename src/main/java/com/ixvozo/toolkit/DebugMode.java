/*
 * Tells whether the manifest marks the app debuggable, judged from its application info flags.
 */
package com.ixvozo.toolkit;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Whether the app is a debuggable build.
 */
public final class DebugMode {

	private DebugMode() {
	}

	public static boolean isEnabled(Context context) {
		// Masking isolates FLAG_DEBUGGABLE, so other set flag bits do not matter.
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * Gives the same answer as isEnabled.
	 */
	public static boolean isDebug(Context context) {
		return isEnabled(context);
	}
}
