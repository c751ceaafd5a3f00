package com.ixvozo.toolkit.ads;

/**
 * A runnable used to detect when the custom ad view is loaded.
 */
class CustomAdLoadedRunnable implements Runnable {
	final CustomAdProvider provider;
	
	CustomAdLoadedRunnable(CustomAdProvider provider) {
		this.provider = provider;
	}
	
	@Override
	public void run() {
		// Handling is always posted through runOnUi instead of running on the calling thread.
		AdsManager.runOnUi(new CustomAdLoadedUiRunnable(this));
	}
}
