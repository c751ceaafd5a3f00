/*
 * Passes the connected service binder on to AboutActivity.onServiceBound, which builds the about
 * fragment from it.
 */
package com.ixvozo.ui.general.about;

import android.os.IBinder;

class BinderCallback implements com.ixvozo.ui.general.h.BinderCallback {
	final AboutActivity activity;

	BinderCallback(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBinderConnected(IBinder binder) {
		activity.onServiceBound(binder);
	}
}
