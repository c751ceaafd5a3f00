/*
 * SpiceManager bound to a given SpiceService class that, on construction, limits RoboSpice's
 * logging to the error level.
 */
package com.ixvozo.libzen.spice;

import android.util.Log;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;

import roboguice.util.temp.Ln;

public class ZenSpiceRequest extends SpiceManager {

	public ZenSpiceRequest(Class<? extends SpiceService> clazz) {
	    super(clazz);

	    // Configure the library's logging level
	    Ln.getConfig().setLoggingLevel(Log.ERROR);
	}
}
