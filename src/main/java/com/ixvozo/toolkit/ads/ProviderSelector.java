package com.ixvozo.toolkit.ads;

import java.util.Iterator;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixvozo.toolkit.logging.Logger;

/**
 * A task used to select which ad provider to use and schedule it. 
 */
class ProviderSelector extends AdTask {
	final AdsManager ads;
	JSONObject pageConfig;
	Class<? extends AdProvider> providerClass;
	String providerId = "";
	String accountId = "";
	String providerData = "";
	/**
	 * Provider ids tried since the last successful show; the fallback chain never selects one of
	 * these again.
	 */
	TreeSet<String> shownProviders = new TreeSet<String>();	
	Runnable fallbackRunnable = new ProviderLoadRunnable(ProviderSelector.this);

	ProviderSelector(AdsManager ads) {
		super(ads);
		this.ads = ads;
	}

	@SuppressWarnings("null") @Override
	public void run() {		
		ads.prepare();

		// Without a configuration after prepare, nothing is selected.
		if (ads.config == null)
			return;
		
		try {
			JSONArray pages = ads.config.getJSONArray("pages");
			JSONObject page = null;
			int count = 0;
			
			// get current page
			for (count = 0; count < pages.length(); count++) {
				page = pages.getJSONObject(count);
				if (ads.pageName.equals(page.getString("name")))
					break;
			}

			// not found
			if (count >= pages.length())
				return;

			// Kept so fallbacks can resolve provider data from the same page.
			pageConfig = page;
			
			// get page id
			final String pageId = page != null ? page.getString("id") : null;
			
			if (pageId == null)
				return;
			
			// get page provider map
			final JSONObject map = ads.config.getJSONObject("dist").getJSONObject(pageId);
			if (map == null) 
				return;

			// generate the distribution value between 0 and 1 using a uniform distribution
			final double value = Math.random();
			double next = 0;
			String current = null;
			
			// find the next provider
			for (final Iterator<String> i = map.keys(); i.hasNext();) {
				current = i.next();

				double weight = map.getInt(current) / 100.0;
				next += weight;
				
				if (value < next)
					break;
				
				// Cleared so that weights summing below 100 leave current null when the draw falls
				// past them.
				current = null;
			}
			
			// no provider covers the drawn value
			if (current == null)
				return;
			
			// break turned on, select provider
			if (selectProvider(current, page))
				AdsManager.runOnUi(fallbackRunnable);
			
		} catch (JSONException je) {
			// malformed configuration, nothing is loaded
		} catch (NumberFormatException nfe) {
			// malformed configuration, nothing is loaded
		}
	}

	/**
	 * Resolves providerId into a provider class, account and page data, and stores them for
	 * ProviderLoadRunnable. Returns false, leaving the fields unchanged, when any lookup fails or
	 * throws.
	 */
	final boolean selectProvider(String providerId, JSONObject page) {
		try {
			final JSONArray providers = ads.config.getJSONArray("providers");
			
			// get provider information
			JSONObject p = null;
			for (int i = 0; i < providers.length(); i++) {
				p = providers.getJSONObject(i); 					
				if (providerId.equals(p.getString("id")))
					break;
				
				p = null;
			}
			
			if (p == null)
				return false;
			
			// get provider class name
			final String providerName = p.getString("name"); 
			if (providerName == null)
				return false;
			
			// get provider class
			final Class<? extends AdProvider> providerClass = ads.providerClasses.get(providerName);
			if (providerClass == null)
				return false;
			
			// get account id
			final String accountId = p.optString("account"); 
			
			// resolve data from page
			final String providerData = page != null ? page.getJSONObject("data").getString(providerId) : null;	
						
			// create provider
			this.providerClass = providerClass;
			this.providerId = providerId;
			this.accountId = accountId != null ? accountId : "";
			this.providerData = providerData != null ? providerData : "";

			return true;
		} catch (Exception e) {
			Logger.logException(e);
			return false;
		}			
	}
}
