/*
 * Passes the bound service's binder to ZENLoginActivity, which then reads the session and may add
 * its login fragment.
 */
package com.ixvozo.ui.general.components;

import android.os.IBinder;

import com.ixvozo.ui.general.h.BinderCallback;

class ZenLoginServiceConnection implements BinderCallback {
	final ZENLoginActivity loginActivity;

	ZenLoginServiceConnection(ZENLoginActivity loginActivity){
		this.loginActivity = loginActivity;
	}

	@Override
	public void onBinderConnected(IBinder binder) {
		loginActivity.onServiceConnected(binder);

	}
}
