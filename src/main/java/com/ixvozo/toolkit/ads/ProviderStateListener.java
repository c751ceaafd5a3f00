/*
 * Takes shown or hidden state from the current provider and drives the fallback. A change is
 * copied into the manager's state and passed to its listener when notifyListener is set. A shown
 * ad resets the tried set to the current provider. A hidden one looks up the fallback for the
 * current provider id; if that fallback has not been tried yet, the provider is released and the
 * fallback is scheduled through the shared load runnable.
 */
package com.ixvozo.toolkit.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A state listener used to report back state changes from the ad providers.
 */
class ProviderStateListener implements AdStateListener {
	final ProviderLoadRunnable loader;
	
	ProviderStateListener(ProviderLoadRunnable loader) {
		this.loader = loader;
	}
	
	@Override
	public void onStateChanged(boolean state) {
			// pass state to listener
			if (loader.selector.ads.state != state) {
				if (loader.selector.ads.stateListener != null && loader.selector.ads.notifyListener)
					loader.selector.ads.stateListener.onStateChanged(state);
				
				loader.selector.ads.state = state;
			}

			// check providers state
			if (state) {
				// After a success, later failures may fall back again to providers tried before
				// it.
				loader.selector.shownProviders.clear();
				loader.selector.shownProviders.add(loader.selector.providerId);
			} else {
				// fallback mechanism
				try {
					String lastProvider = null;
					String fallbackProvider = null;

					// getJSONObject throws JSONException when the config has no fallback object,
					// which ends handling quietly.
					JSONObject fallback = loader.selector.ads.config.getJSONObject("fallback");
					if (fallback != null) {
						lastProvider = loader.selector.providerId;
						fallbackProvider = fallback.optString(lastProvider);
					}

					// The tried-set check stops cycles. For example, if a falls back to b and b
					// falls back to a, the second hop finds a already in the set and stops.
					if (fallbackProvider != null && !loader.selector.shownProviders.contains(fallbackProvider)) {
						loader.selector.ads.releaseProvider();
						if (loader.selector.selectProvider(fallbackProvider, loader.selector.pageConfig))
							AdsManager.runOnUi(loader.selector.fallbackRunnable);			
					} 
				} catch (JSONException je) {
					return;
				}
			}
	}
}
