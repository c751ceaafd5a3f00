package com.ixvozo.libzen.spice;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;

public class ZenSpiceRequest extends SpiceManager {

	public ZenSpiceRequest(Class<? extends SpiceService> clazz) {
	    // Java requires the super call before any other statement.
	    super(clazz);

	    // Configure the library's logging level
	    a.a.a.a_2.a().a(6);
	}
}
