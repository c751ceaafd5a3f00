/*
 * Runs SystemCertificateStore initialization with a saved context, so it can execute on its own
 * thread.
 */
package com.ixvozo.toolkit.d;

import android.content.Context;

final class StoreInitializer implements Runnable {
	final Context context;

	StoreInitializer(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		SystemCertificateStore.getInstance().init(this.context);
	}
}
