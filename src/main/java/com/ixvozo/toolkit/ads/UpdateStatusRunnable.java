package com.ixvozo.toolkit.ads;

/**
 * A runnable used to update the status text of the ads manager and report it back to the ad views.
 */
class UpdateStatusRunnable implements Runnable {
	final AdsManager manager;
	final String text;
	
	UpdateStatusRunnable(AdsManager manager, String text) {
		this.manager = manager;
		this.text = text;
	}
	
	@Override
	public void run() {
		// Stored even without a provider, so the next loaded provider receives it.
		manager.statusText = text;
		if (manager.provider != null)
			manager.provider.setText(text);
	}
}
