/*
 * Persists the billing configuration in the private "billing" SharedPreferences file and decides
 * when it must be fetched again. saveConfiguration writes the enabled flag, the server JSON and
 * each sellable under indexed ITEM_i_* keys, and loadConfiguration reads the same keys back into a
 * BillingConfiguration. isCacheInvalid checks, in order, the stored format version, a one-shot
 * dump flag, the stored campaign id, the age of the cache, a login state and the locale.
 * updatePurchases and setItemBought rewrite only the is_bought fields inside the stored JSON,
 * through a ServerJsonHolder parsed from it.
 */
package com.ixvozo.billing.integration;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.StoreType;
import com.ixvozo.billing.error.configuration.ConfigurationException;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ZenSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingConfigurationCache {

    /**
     * Stored with every save; a cache whose saved version is lower than this is refreshed, so
     * raising it forces every existing cache to be rebuilt once.
     */
    private static final int CURRENT_CACHE_DEV_VERSION = 2;
    private static final String PREFS_NAME = "billing";
    private static final String KEY_CACHE_TIMESTAMP = "cacheTimestamp";
    private static final String KEY_CACHED_CAMPAIGN = "cached_campaign_id";
    private static final String KEY_CACHED_LOCALE = "cached_locale";
    private static final String KEY_CACHED_JSON = "serverJson";
    private static final String KEY_ACTIVATED = "ACTIVATED";
    private static final String KEY_LAST_UPDATE = "LAST_UPDATE";
    private static final String KEY_CONTENT_VERSION = "CONTENT_VERSION";
    private static final String KEY_ITEM_COUNT = "ITEM_COUNT";
    private static final String KEY_SAVED_CACHE_DEV_VERSION = "last_saved_cache_dev_version";
    /**
     * Set by dumpCache and cleared by the first refresh check that reaches it.
     */
    private static final String KEY_SHOULD_DUMP_CACHE = "should_dump_cache";
    private final SharedPreferences preferences;
    private Context context;

    public BillingConfigurationCache(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Same answer as shouldRefreshCache, true meaning the cache must be refetched, plus a log
     * line.
     */
    public boolean isCacheInvalid(Context context, Integer campaignId) {
        boolean shouldRefresh = shouldRefreshCache(context, campaignId);

        if (shouldRefresh) {
            Logger.warn("BillingConfigurationCache cache not valid, refreshing cache!");
        } else {
            Logger.debug("BillingConfigurationCache cache is valid, retreiveing");
        }
        return shouldRefresh;
    }

    /**
     * Starts from true and returns early or keeps true on each reason to refresh, so only a cache
     * that passes every check, ending in checkCacheValidity, is kept.
     */
    private boolean shouldRefreshCache(Context context, Integer campaignId) {
        boolean shouldRefresh = true;

        try {
            // A missing version defaults to 1, so a cache saved before the version key existed
            // counts as outdated; a read failure is logged and the other checks still run.
            int saveversion = preferences.getInt(KEY_SAVED_CACHE_DEV_VERSION, 1);
            // the cache was written in an older cache format
            if (CURRENT_CACHE_DEV_VERSION > saveversion) {
                return shouldRefresh;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        boolean shouldDump = preferences.getBoolean(KEY_SHOULD_DUMP_CACHE, false);
        if (shouldDump) {
            Logger.warn("BillingConfigurationCache, dump cache was called");
            // Clears the flag before returning true, so the dump applies to this check only.
            preferences.edit().putBoolean(KEY_SHOULD_DUMP_CACHE, false).commit();
        } else if (preferences.getInt(KEY_CACHED_CAMPAIGN, -1) == -1) {
            Logger.warn("BillingConfigurationCache, no campaign found");
        }
        // we got a campaign id
        else if (campaignId != null) {
            int cachedCampaign = preferences.getInt(KEY_CACHED_CAMPAIGN, -1);
            Logger.debug("BillingConfigurationCache : new campaignId:" + campaignId + ", old campaignId: " + cachedCampaign);
            // Integer campaignId is unboxed here, so the comparison is by value: stored 7 against
            // 12 refreshes, 7 against 7 falls through to the expiry check.
            if (cachedCampaign != campaignId) {
                Logger.warn("BillingConfigurationCache, got a new campaign");
            }
            else {
                shouldRefresh = checkCacheValidity(context);
            }
        } else {
            shouldRefresh = checkCacheValidity(context);

        }
        return shouldRefresh;
    }

    private boolean checkCacheValidity(Context context) {
        boolean shouldRefresh;
        // A missing timestamp reads as 0, so the age equals the current time and the cache counts
        // as expired.
        long savedTime = preferences.getLong(KEY_CACHE_TIMESTAMP, 0);
        // cache expires after 3 days
        if ((System.currentTimeMillis() - savedTime) < 259200000L) {
            // Login state is read from a separate "new_billing_prefs" file through the context
            // given at construction and compared with the current state; a change in either
            // direction refreshes.
            boolean uaState = this.context.getSharedPreferences("new_billing_prefs", Context.MODE_PRIVATE).getBoolean("connected_to_ua", false);
            shouldRefresh = uaState != ZenSettings.isConnectedToUa(context);

            if (shouldRefresh) {
                Logger.warn("BillingConfigurationCache, ua login state has changed");
            } else {
                // if locale has changed
                String locale = preferences.getString(KEY_CACHED_LOCALE, Locale.getDefault().toString());
                if (!Locale.getDefault().toString().equalsIgnoreCase(locale)) {
                    Logger.warn("BillingConfigurationCache,locale has changed");
                    shouldRefresh = true;
                } else {
                    shouldRefresh = false;
                }

            }

        } else {
            Logger.warn("BillingConfigurationCache, cache is more than a month old or does not exists");
            shouldRefresh = true;
        }
        return shouldRefresh;
    }

    public BillingConfiguration loadConfiguration() throws ConfigurationException {
        Logger.debug("BillingConfigurationCache: loading items started");
        // if we have no content version, the cache doesn't exist
        int contentVersion = preferences.getInt(KEY_CONTENT_VERSION, 0);
        // A content version of 0, the default when absent, marks the cache as empty, so saving
        // with contentVersion 0 makes later loads throw as well.
        if (contentVersion == 0) {
            throw new ConfigurationException("no cached configuration present");
        }
        List<ConfigurationSellable> sellables;
        boolean activated;
        // ITEM_COUNT bounds the read, so ITEM_i keys left from a longer earlier save are never
        // read.
        int itemsCount = preferences.getInt(KEY_ITEM_COUNT, 0);
        sellables = new ArrayList<>(itemsCount);
        for (int i = 0; i < itemsCount; i++) {
            String cycle = preferences.getString(String.format(Locale.US, "ITEM_%d_CYCLE", i), "");

            String description = preferences.getString(String.format(Locale.US, "ITEM_%d_DESCRIPTION", i), "");
            String license = preferences.getString(String.format(Locale.US, "ITEM_%d_LICENSE", i), "");
            String price = preferences.getString(String.format(Locale.US, "ITEM_%d_PRICE", i), "");
            String sellableId = preferences.getString(String.format(Locale.US, "ITEM_%d_SELLABLE_ID", i), "");
            String title = preferences.getString(String.format(Locale.US, "ITEM_%d_TITLE", i), "");
            // Key spelling, including SOTRE, must match saveConfiguration exactly, or stored
            // values read back as defaults.
            int store = preferences.getInt(String.format(Locale.US, "ITEM_%d_SOTRE_ID", i), -1);
            String planId = preferences.getString(String.format(Locale.US, "ITEM_%d_PLAN_ID", i), "");
            // Items saved without a store id (-1) default to GOOGLE.
            StoreType storeType = (store == -1) ? StoreType.GOOGLE : StoreType.fromId(store);
            // -1 is the saved marker for a null period and is turned back into null here.
            Integer period = preferences.getInt(String.format(Locale.US, "ITEM_%d_EXPIRED_PERIOD", i), -1);
            if (period == -1) {
                period = null;
            }
            // BillingPeriod.valueOf throws IllegalArgumentException for an empty or unknown cycle
            // name, which ends the load.
            sellables.add(new MutableConfigurationSellable(BillingPeriod.valueOf(cycle), title, description, price, sellableId, license, storeType, period, planId));
        }
        activated = preferences.getBoolean(KEY_ACTIVATED, false);
        BillingConfiguration config = null;
        String json = preferences.getString(KEY_CACHED_JSON, "");
        // Missing or unparseable JSON is not fatal: the configuration is still built from the
        // sellables and the activated flag, without the JSON.
        try {
            JSONObject jsonObject = new JSONObject(json);
            config = new BillingConfiguration(activated, sellables, jsonObject);
        } catch (JSONException e) {
            Logger.logException(e);
            config = new BillingConfiguration(activated, sellables);
        }

        return config;
    }


    public void saveConfiguration(BillingConfiguration configuration, int contentVersion) {
        List<ConfigurationSellable> sellables = configuration.getSellables();
        SharedPreferences.Editor edit = preferences.edit();
        // Writes back the campaign already stored, -1 when none, so saving never changes the
        // campaign id.
        int lastCampaign = preferences.getInt(KEY_CACHED_CAMPAIGN, -1);
        // Stamps the time, the current locale and the format version, so the next validity check
        // compares against this save.
        edit.putBoolean(KEY_ACTIVATED, configuration.isEnabled())
                .putLong(KEY_LAST_UPDATE, System.currentTimeMillis())
                .putInt(KEY_CONTENT_VERSION, contentVersion)
                .putInt(KEY_ITEM_COUNT, sellables.size())
                .putString(KEY_CACHED_LOCALE, Locale.getDefault().toString())
                .putString(KEY_CACHED_JSON, configuration.json.toString())
                .putLong(KEY_CACHE_TIMESTAMP, System.currentTimeMillis())
                .putInt(KEY_CACHED_CAMPAIGN, lastCampaign)
                .putInt(KEY_SAVED_CACHE_DEV_VERSION, CURRENT_CACHE_DEV_VERSION);

        Logger.debug("BillingConfigurationCache, updated cahce and timestamp");
        for (int i = 0; i < sellables.size(); i++) {
            ConfigurationSellable sellable = sellables.get(i);
            // Keys pair with the reads in loadConfiguration by name, for example getCurrency()
            // goes under ITEM_i_PRICE and getVersion() under ITEM_i_EXPIRED_PERIOD, with -1
            // standing for null.
            edit.putString(String.format(Locale.US, "ITEM_%d_CYCLE", i), sellables.get(i).getPeriod().name())
                    .putString(String.format(Locale.US, "ITEM_%d_PLAN_ID", i), sellable.getPlanId())
                    .putString(String.format(Locale.US, "ITEM_%d_DESCRIPTION", i), sellable.getPrice())
                    .putString(String.format(Locale.US, "ITEM_%d_LICENSE", i), sellable.getSku2())
                    .putString(String.format(Locale.US, "ITEM_%d_PRICE", i), sellable.getCurrency())
                    .putString(String.format(Locale.US, "ITEM_%d_SELLABLE_ID", i), sellable.getSku())
                    .putString(String.format(Locale.US, "ITEM_%d_TITLE", i), sellable.getTitle())
                    .putInt(String.format(Locale.US, "ITEM_%d_SOTRE_ID", i), sellable.getStore().getId())
                    .putInt(String.format(Locale.US, "ITEM_%d_EXPIRED_PERIOD", i), sellable.getVersion() == null ? -1 : sellable.getVersion());
        }
        // One commit for the whole editor, so the header keys and all item keys are written
        // together.
        edit.commit();
    }

    /**
     * Rewrites "is_bought" on each cached JSON item from the purchases of that item's store, taken
     * from the first letter of "market". With no cached JSON or no purchase map, it marks the
     * cache for dumping instead.
     */
    public void updatePurchases(Map<StoreType, List<BillingPurchase>> purchasesPerStore) {
        Logger.traceStart();
        ServerJsonHolder json = loadServerJson();
        // A missing JSON or a null map sets the dump flag, so the next validity check refetches
        // the whole configuration instead of patching it.
        if (json != null && purchasesPerStore != null) {
            JSONArray items = json.items;
            for (int i = 0; i < items.length(); i++) {
                try {
                    JSONObject item = items.getJSONObject(i);
                    String itemSku = item.getString("sku");
                    String storeStr = item.getString("market");
                    StoreType storeType = null;
                    // An empty market leaves storeType null, so the lookup below uses a null key.
                    if (storeStr != null && storeStr.length() > 0) {
                        storeType = StoreType.fromSymbol(storeStr.charAt(0));
                    }
                    List<BillingPurchase> storePurchases = purchasesPerStore.get(storeType);
                    boolean isBought = false;
                    if (storePurchases != null) {
                        if (storePurchases.size() > 0) {
                            search:
                            for (BillingPurchase purchase : storePurchases) {
                                // An item counts as bought when any purchase of its store has a
                                // name equal to its sku; an empty or absent list gives false.
                                if (purchase.getName().equals(itemSku)) {
                                    isBought = true;
                                    break search;
                                }
                            }
                        }
                    }
                    item.put("is_bought", isBought);
                    items.put(i, item);
                } catch (JSONException e) {
                    Logger.logException(e);
                }
            }
            try {
                // items is the array inside json.json, so the loop's edits are already there; the
                // put and save persist them in one write.
                json.json.put("items", items);
                saveServerJson(json.json);
            } catch (JSONException e) {
                Logger.logException(e);
            }
            Logger.traceEnd();
        } else {
            Logger.debug("BillingConfigurationCache: server json is null or the purchases is null. dumping cache");
            dumpCache();
        }
    }

    private void saveServerJson(JSONObject newJson) {
        preferences.edit().putString(KEY_CACHED_JSON, newJson.toString()).commit();
        Logger.debug("BillingConfigurationCache: cached json saved: " + newJson.toString());
    }

    public void setItemBought(String sku, boolean bought) {
        Logger.traceStart();
        ServerJsonHolder json = loadServerJson();
        // With no readable cached JSON nothing changes and, unlike updatePurchases, the cache is
        // not marked for dumping.
        if (json != null) {
            JSONArray items = json.items;
            for (int i = 0; i < items.length(); i++) {
                try {
                    JSONObject item = items.getJSONObject(i);
                    String itemSku = item.getString("sku");
                    // Only the first item with this sku is changed, and it is saved at once.
                    if (itemSku.equals(sku)) {
                        item.put("is_bought", bought);
                        items.put(i, item);
                        json.json.put("items", items);
                        saveServerJson(json.json);
                        return;

                    }

                } catch (JSONException e) {
                    Logger.logException(e);
                } catch (NullPointerException e) {
                    Logger.logException(e);
                }
            }
            // No item matched, so nothing is written.
            Logger.warn("BillingConfigurationCache: couldn't find item " + sku);
        }

    }

    /**
     * Returns null for an empty, unparseable or items-less cached JSON; the holder shares the
     * parsed objects, so callers edit them in place and save holder.json.
     */
    private ServerJsonHolder loadServerJson() {
        Logger.traceStart();
        String serializedJson = preferences.getString(KEY_CACHED_JSON, "");
        ServerJsonHolder holder = null;
        if (!TextUtils.isEmpty(serializedJson)) {
            try {
                JSONObject jsonObject = new JSONObject(serializedJson);
                JSONArray items = jsonObject.getJSONArray("items");
                if (items != null) {
                    holder = new ServerJsonHolder(this, jsonObject, items);
                } else {
                    Logger.error("BillingConfigurationCache: can't find items array");
                }

            } catch (JSONException e) {
                Logger.logException(e);
            }
        }
        return holder;
    }

    /**
     * Writes KEY_LAST_UPDATE only; validity checks use KEY_CACHE_TIMESTAMP, so this does not
     * extend the cache's life.
     */
    public void setLastUpdate(long lastUpdate) {
        preferences.edit().putLong(KEY_LAST_UPDATE, lastUpdate).commit();
    }

    /**
     * Only sets the flag; the stored data stays readable by loadConfiguration until a refresh
     * replaces it.
     */
    public void dumpCache() {
        Logger.debug("BillingConfigurationCache: dumping cache");
        preferences.edit().putBoolean(KEY_SHOULD_DUMP_CACHE, true).commit();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
