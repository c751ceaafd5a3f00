package com.ixvozo.toolkit.ads;

import java.util.Locale;

import com.ixvozo.toolkit.logging.Logger;

/**
 * A runnable posted to the ui to create and load the selected provider.
 */
class ProviderLoadRunnable implements Runnable {
	final ProviderSelector selector;
	
	ProviderLoadRunnable(ProviderSelector selector) {
		this.selector = selector;
	}
	
	@Override
	public void run() {		
		// Selection stopped before this ran, so no provider is created.
		if (!selector.running)
			return;

		// create provider
		try {
			selector.ads.provider = selector.providerClass.newInstance();

			// apply to bookkeeping
			selector.shownProviders.add(selector.providerId);

			// load provider			
			selector.ads.provider.setStateListener(new ProviderStateListener(this));
			selector.ads.provider.setText(selector.ads.statusText);
			selector.ads.provider.load(selector.ads.context, selector.ads, selector.accountId, selector.providerData, Locale.getDefault().toString(), selector.ads.debug);
		} catch (Exception e) {
			Logger.logException(e);
			// Any creation or load error leaves no provider set.
			selector.ads.provider = null;
		}
	}
}
