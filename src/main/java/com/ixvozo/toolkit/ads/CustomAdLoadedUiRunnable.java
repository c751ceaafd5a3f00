package com.ixvozo.toolkit.ads;

import com.ixvozo.toolkit.R;

/**
 * Shows the custom ad view on the ui once it is loaded.
 */
class CustomAdLoadedUiRunnable implements Runnable {
	final CustomAdLoadedRunnable loaded;

	CustomAdLoadedUiRunnable(CustomAdLoadedRunnable loaded) {
		this.loaded = loaded;
	}

	@Override
	public void run() {
		AdProvider provider = loaded.provider;
		if (provider.manager != null && provider.manager.findViewById(R.id.dynamic_ads_manager_avg) != null) {
			provider.showAd(provider.manager.findViewById(R.id.dynamic_ads_manager_avg), "avg");
		}
	}
}
