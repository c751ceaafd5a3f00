/*
 * Queries each store's inventory on a background thread and hands the first active purchase found
 * to the BillingPlugin on the main thread. checkPurchases reads the sellables stored per store
 * symbol, creates a client for each StoreType in declaration order, and stops once a store returns
 * an active purchase; the purchases of every store queried without error are then saved through
 * the configuration cache. applyResult passes a found purchase to handleActivePurchase and
 * otherwise calls handleInactive.
 */
package com.ixvozo.billing.app;

import android.os.AsyncTask;

import com.ixvozo.billing.BillingClient;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.StoreType;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.toolkit.logging.Logger;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link AsyncTask} implementation that queries the stores for an active purchase off the main ui thread, and hands the result to the
 * {@link BillingPlugin}.
 */

class PurchaseCheckTask extends AsyncTask<Void, Void, BillingPurchase> {

	final BillingPlugin plugin;

	PurchaseCheckTask(BillingPlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	protected BillingPurchase doInBackground(Void... params) {
		return checkPurchases(params);
	}

	@Override
	protected void onPostExecute(BillingPurchase result) {
		applyResult(result);
	}

	protected BillingPurchase checkPurchases(Void... params) {

		JSONObject sellablesJsons = null;
		try {
			// read the stored sellables, keyed by store
			sellablesJsons = new JSONObject(plugin.prefs.getString("sellables_by_store", "{}"));

		} catch (JSONException e) {
			Logger.error(e);
		}

		if (sellablesJsons == null) {
			sellablesJsons = new JSONObject();
		}

		HashMap<StoreType, List<BillingPurchase>> purchasesMap = new HashMap<StoreType, List<BillingPurchase>>();

		BillingPurchase activePurchase = null; // an active purchase found, may
												// be null

		BillingClient billingClient = null;

		// Once a store has an active purchase, later stores are neither queried nor saved.
		for (StoreType client : StoreType.values()) {
			if (activePurchase != null) {
				break;
			}
			try {
				billingClient = plugin.store.createClient(plugin.context, client);

				Logger.report(plugin.context.getApplicationContext(), 26000, "c - BF: 27/1/2016 (3): CLP created");

				// A store with no entry gets null, which parseSkus turns into an empty array.
				JSONArray storeSellables = sellablesJsons.optJSONArray(String.valueOf(client.getSymbol()));
				List<BillingPurchase> purchases;

				purchases = billingClient.queryInventory(plugin.parseSkus(storeSellables));

				activePurchase = plugin.findActivePurchase(purchases);

				if (activePurchase != null) {
					Logger.info("active purchase was found in store: " + client.getSymbol() + ". Purchase: " + activePurchase.toString());
				}

				Logger.report(plugin.context.getApplicationContext(), 26000,
						"c - BF: 7 " + client.getName() + " pchse: " + purchases.size() + " act: " + (activePurchase != null ? true : false));

				// Only stores whose query finished without an exception are recorded.
				purchasesMap.put(client, purchases);
			} catch (Exception e) {
				Logger.error(e);
				Logger.report(plugin.context.getApplicationContext(), 26000, "c - BF: 4 exc. Message: " + e.toString());
			} finally {
				if (billingClient != null) {
					billingClient.dispose();
				}
			}

		}

		try {
			// store the purchases found per store
			new BillingConfigurationCache(plugin.context).updatePurchases(purchasesMap);
		} catch (Exception e) {
			Logger.error(e);
			Logger.report(plugin.context.getApplicationContext(), 26000,
					"c - BF: " + "27/1/2016(4): upSerJs: Message: " + e.toString());
		}

		return activePurchase;
	}

	protected void applyResult(BillingPurchase result) {
		try {
			// Null means no store had an active purchase.
			if (result != null) {
				plugin.handleActivePurchase(result);
			} else {
				plugin.handleInactive();
			}
		} catch (Exception e) {
			// Exceptions from the plugin's handlers are only logged and reported.
			Logger.error(e);
			Logger.report(plugin.context.getApplicationContext(), 26000,
					"c - BF: 27/1/2016 (6): exc: " + e.toString());
		}

	}

}
