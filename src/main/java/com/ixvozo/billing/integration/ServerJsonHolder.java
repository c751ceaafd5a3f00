/*
 * Pairs the cached server JSON with its items array and the cache that parsed it; as the cache
 * builds it, items lies inside json, so edits to items show when json is saved.
 */
package com.ixvozo.billing.integration;

import org.json.JSONArray;
import org.json.JSONObject;

class ServerJsonHolder {
	JSONArray items;
	JSONObject json;
	final BillingConfigurationCache cache;

	public ServerJsonHolder(BillingConfigurationCache cache, JSONObject json, JSONArray items) {
		this.cache = cache;
		this.json = json;
		this.items = items;
	}
}
