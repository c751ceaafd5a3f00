package com.ixvozo.toolkit.ads;

import android.graphics.Color;

/**
 * A runnable posted to the ui to reset the ads manager and load a provider again.
 */
class ResetRunnable implements Runnable {
	final AdsManager ads;
	
	ResetRunnable(AdsManager ads) {
		this.ads = ads;
	}
	
	@Override
	public void run() {
		AdsManager a = ads;
		a.setBackgroundColor(Color.TRANSPARENT);

		if (a.stateHolder != null)
			a.stateHolder.visible = false;

		a.releaseProvider();		
		
		// With other providers pending and debug off, loading is deferred by setting pendingLoad
		// instead.
		if (a.hasPendingProviders() && !a.debug)
			a.pendingLoad = true; 
		else
			a.loadProvider();
	}
}
