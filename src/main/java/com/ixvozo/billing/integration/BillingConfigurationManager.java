/*
 * Turns the server's billing configuration JSON into a BillingConfiguration enriched with live
 * store data. Items are grouped by the store named in the first letter of their market field; for
 * each group a client from the factory is asked for product details and current purchases, then
 * disposed, and only sellables with a matching, valid product are kept. The resulting prices and
 * flags are also written back into the server JSON, which the configuration carries.
 */
package com.ixvozo.billing.integration;

import android.content.Context;
import android.text.TextUtils;

import com.ixvozo.billing.BillingClient;
import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.BillingStoreFactory;
import com.ixvozo.billing.StoreType;
import com.ixvozo.billing.app.BillingParams;
import com.ixvozo.billing.error.BillingException;
import com.ixvozo.billing.error.config.CycleException;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingConfigurationManager {
	private BillingStoreFactory storeFactory;
	private Context context;

	public BillingConfigurationManager(Context context, BillingStoreFactory storeFactory) {
		super();
		this.context = context;
		this.storeFactory = storeFactory;
	}

	public BillingConfiguration parseConfiguration(JSONObject configJson) throws BillingException, JSONException {
		BillingConfiguration config;
		// Mode 0 disables billing: the result has no sellables, is built without the JSON, and
		// items is never read.
		if (configJson.getInt("mode") == 0) {
			config = new BillingConfiguration(false, Collections.<ConfigurationSellable> emptyList());
		} else {
			JSONArray isArray = configJson.getJSONArray("items");
			Map<StoreType, List<ConfigurationSellable>> sellablesPerStore = new HashMap<StoreType, List<ConfigurationSellable>>(StoreType.values().length);
			int actualSize = 0;
			for (int i = 0; i < isArray.length(); i++) {

				JSONObject isJson = isArray.getJSONObject(i);
				// A missing field throws JSONException and an unknown type throws CycleException,
				// and either aborts the whole parse; a missing period only defaults to -1.
				BillingPeriod period = parseCycle(isJson.getString("type"));
				String title = isJson.getString("label");
				String id = isJson.getString("sku");
				String sku = isJson.getString("lic");
				String storeStr = isJson.getString("market");
				String planId = isJson.getString("planId");
				Integer expiredPeriod = isJson.optInt("period", -1);
				StoreType storeType = null;

				if (storeStr != null && storeStr.length() > 0) {
					storeType = StoreType.fromSymbol(storeStr.charAt(0));
				}
				// Items whose market is empty or not a known symbol are skipped with a warning and
				// not counted in actualSize.
				if (storeType != null) {
					List<ConfigurationSellable> sellables = sellablesPerStore.get(storeType);
					if (sellables == null) {
						sellables = new ArrayList<ConfigurationSellable>();
						sellablesPerStore.put(storeType, sellables);
					}
					sellables.add(new MutableConfigurationSellable(period, title, null, null, id, sku, storeType, expiredPeriod, planId));
					actualSize++;
				} else {
					Logger.warn("store type for item: " + isJson.toString() + "was bad");
				}
			}
			List<ConfigurationSellable> sellables = new ArrayList<ConfigurationSellable>(actualSize);
			// HashMap key order decides the order of stores in the result, so it is not guaranteed
			// to follow the JSON.
			for (StoreType storeType : sellablesPerStore.keySet()) {
				List<ConfigurationSellable> storeSellables = sellablesPerStore.get(storeType);
				BillingClient<?> store = null;
				try {
					store = storeFactory.createClient(context, storeType);
				} catch (BillingException e) {
					Logger.error("could not create store: " + storeType.toString());
					Logger.logException(e);
				}

				// A store whose client cannot be created is skipped, so its items drop out of
				// sellables but stay unchanged in the JSON.
				if (store != null) {
					List<BillingProduct> storeItems = store.queryProducts(getSkus(storeSellables));
					List<BillingPurchase> purchasedItems = store.queryInventory(new BillingParams[0]);
					// Disposed right after the two queries; the client is not kept.
					store.dispose();
					sellables.addAll(mergeSellables(storeSellables, storeItems, purchasedItems));
				}
			}
			JSONObject jsonObject = mergeItemsJson(configJson, sellables);
			config = new BillingConfiguration(true, sellables, jsonObject);
		}
		return config;
	}

	private String[] getSkus(List<ConfigurationSellable> storeSellables) {
		String[] sellables = new String[storeSellables.size()];
		int i = 0;
		for (ConfigurationSellable s : storeSellables) {
			sellables[i++] = s.getSku();
		}
		return sellables;
	}

	/**
	 * Pairs each sellable with products of the same sku, copying price fields, store and a trial
	 * flag from whether that sku appears in purchases. A sellable with no matching product is
	 * dropped; one that is invalid after the copy is dropped and its search stops; one matched by
	 * two products is added twice.
	 */
	protected List<ConfigurationSellable> mergeSellables(List<ConfigurationSellable> sellables, List<BillingProduct> products,
			List<BillingPurchase> purchasedItems) {
		ArrayList<ConfigurationSellable> mergedSellables = new ArrayList<ConfigurationSellable>();
		List<BillingProduct> clonedProducts = new ArrayList<BillingProduct>(products);
		Collections.copy(clonedProducts, products);
		for (ConfigurationSellable sellable : sellables) {
			for (BillingProduct product : clonedProducts) {
				String sellableItem = sellable.getSku();
				String productItem = product.getSku();
				if (sellableItem.equals(productItem)) {
					MutableConfigurationSellable mutableSellable = (MutableConfigurationSellable) sellable;
					if (!TextUtils.isEmpty(product.getPrice())) {
						mutableSellable.setSubtitle(product.getPrice());
					}
					mutableSellable.setPrice(product.getCurrency());
					mutableSellable.setMarket(product.getStore());

					mutableSellable.setTrial(containsSku(purchasedItems, productItem));
					if (mutableSellable.isValid()) {
						mergedSellables.add(mutableSellable);
					} else {
						break;
					}

				}
			}
		}
		mergedSellables.trimToSize();
		return mergedSellables;
	}

	/**
	 * Null purchases mean nothing owned, so the result is false.
	 */
	private boolean containsSku(List<BillingPurchase> purchasedItems, String productItem) {
		boolean result = false;
		if (purchasedItems != null) {
			search: for (BillingPurchase p : purchasedItems) {
				if (p.getName().equals(productItem)) {
					result = true;
					break search;
				}
			}
		}
		return result;
	}

	/**
	 * Modifies configJson in place and returns it: each item whose sku matches a sellable gets
	 * price from getCurrency() and is_bought from isSubscription(), and unmatched items stay as
	 * sent. If items cannot be read the JSON is returned untouched.
	 */
	private JSONObject mergeItemsJson(JSONObject configJson, List<ConfigurationSellable> sellables) {

		JSONArray items;
		try {
			items = configJson.getJSONArray("items");
		} catch (JSONException e) {
			Logger.logException(e);
			return configJson;
		}
		for (int i = 0; i < items.length(); i++) {
			try {
				JSONObject item = items.getJSONObject(i);
				String itemSku = item.getString("sku");
				search: for (ConfigurationSellable s : sellables) {
					if (s.getSku().equals(itemSku)) {
						item.put("price", s.getCurrency());
						item.put("is_bought", s.isSubscription());
						items.put(i, item);
						break search;
					}

				}
			} catch (Exception e) {
				Logger.logException(e);
			}
		}
		try {
			configJson.put("items", items);
		} catch (JSONException e) {
			Logger.logException(e);
		}
		Logger.debug("BillingConfigurationManager merged json ended: " + (configJson != null ? configJson.toString() : "null"));
		return configJson;
	}

	/**
	 * Throws rather than defaulting, so one item with an unknown type rejects the whole
	 * configuration.
	 */
	private BillingPeriod parseCycle(String cycleType) throws CycleException {
		BillingPeriod period = BillingPeriod.fromSymbol(cycleType);
		if (period == null) {
			throw new CycleException("unidentified billing cycle from server");
		}
		return period;

	}
}
