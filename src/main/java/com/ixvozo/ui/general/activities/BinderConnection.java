/*
 * Forwards the bound service's binder to the BinderCallback when the connection is made;
 * onServiceDisconnected does nothing, so the callback is never told that the binder went away.
 */
package com.ixvozo.ui.general.activities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.ixvozo.ui.general.h.BinderCallback;

/**
 * Hands the binder of the connected service to the callback.
 */
class BinderConnection implements ServiceConnection {

	final BinderCallback callback;

	BinderConnection(BinderCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		callback.onBinderConnected(service);
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
