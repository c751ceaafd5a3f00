package com.ixvozo.billing.app;

import android.os.Handler;
import android.os.Message;

import com.ixvozo.toolkit.license.LicenseManager;

import java.lang.ref.WeakReference;

/**
 * A {@link Handler} implementation that hands the current license from the {@link LicenseManager} to the {@link BillingPlugin} when a
 * message arrives. Holds the plugin through a weak reference.
 */

class LicenseCheckHandler extends Handler {

	/**
	 * Weak so a pending message does not keep the plugin alive; once it is collected, messages are
	 * ignored.
	 */
	private WeakReference<BillingPlugin> pluginRef;

	LicenseCheckHandler(BillingPlugin plugin) {

		pluginRef = new WeakReference<BillingPlugin>(plugin);

	}

	@Override
	public void handleMessage(Message msg) {

		BillingPlugin plugin = pluginRef.get();

		if (plugin != null) {
			plugin.onLicenseChanged(LicenseManager.getLicense(), false);
		}

	}

}
