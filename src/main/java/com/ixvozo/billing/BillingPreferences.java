package com.ixvozo.billing;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.MutableConfigurationSellable;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Wrapper for preferences of the billing library
 */
public class BillingPreferences {

	protected Context appContext;
	protected SharedPreferences cachedPrefs;
	
	public BillingPreferences(Context context) {
		// Keeps only the application context, so an Activity passed in is not retained.
		this.appContext = context.getApplicationContext();
	}

	/**
	 * Opened lazily. DefaultBillingListener writes sellables_by_store into the same "billing"
	 * file, so keys share one namespace.
	 */
	protected SharedPreferences getPrefs() {
		if(cachedPrefs == null) {
			cachedPrefs = appContext.getSharedPreferences("billing", Context.MODE_PRIVATE);
		}
		return cachedPrefs;
	}
	
	/**
	 * Saves the currently selected sellable in the preferences
	 */
	public void saveSellable(ConfigurationSellable sellable) {
		Logger.trace();
		Logger.log("saving sellable: " + sellable);
		// A null expired period is stored as -1; "s_price" holds getCurrency(). commit writes
		// synchronously.
		getPrefs().edit()
			.putString("plan_id", sellable.getPlanId())
			.putString("sellable_id", sellable.getSku())
			.putInt("s_store_type", sellable.getStore().getId())
			.putInt("s_billingCycle", sellable.getPeriod().getCode())
			.putString("s_price", sellable.getCurrency())
			.putString("s_title", sellable.getTitle())
			.putString("s_license", sellable.getSku2())
			.putInt("s_expiredPriod", sellable.getVersion() == null ? -1 : sellable.getVersion())
			.commit();
		
		
	}

	
	/**
	 * Retrieves the currently saved sellable that was saved with {@link #saveSellable(ConfigurationSellable)} 
	 */
	public ConfigurationSellable loadSellable() {
		String id = getPrefs().getString("sellable_id", null);
		int storeType = getPrefs().getInt("s_store_type", -1);
		int billingCycle = getPrefs().getInt("s_billingCycle", -1);
		String price = getPrefs().getString("s_price", null);
		String title = getPrefs().getString("s_title", null);
		String license = getPrefs().getString("s_license", null);
		int expiredPeriod = getPrefs().getInt("s_expiredPriod", -1);
		String planID = getPrefs().getString("plan_id", null);
		
		MutableConfigurationSellable result = null;
		
		// Returns null unless all these fields are present; plan id and expired period are
		// optional. Because -1 marks absence, a store id or cycle code of -1 cannot round-trip.
		if(id != null && storeType != -1 && billingCycle != -1 && price != null && title != null && license != null) {
			StoreType st = StoreType.fromId(storeType);
			BillingPeriod cycle = BillingPeriod.fromCode(billingCycle);
			
			// The description is always restored as an empty string.
			result = new MutableConfigurationSellable(cycle, title , "", price, id, license, st, 
					expiredPeriod == -1 ? null : expiredPeriod, planID);
		}
		
		return result;
	}
	
	/**
	 * removes from cache the current sellable
	 */
	public void clearSellable() {
		Logger.trace();
		// Removes every key saveSellable writes, so loadSellable returns null afterwards.
		getPrefs().edit()
		.remove("sellable_id")
		.remove("s_store_type")
		.remove("s_billingCycle")
		.remove("s_price")
		.remove("s_title")
		.remove("s_license")
		.remove("plan_id")
		.remove("s_expiredPriod")
		.commit();
	}
	
	/**
	 * saves new url template and the tag for analytics
	 * @param urlTemplate
	 * @param analyticsTag
	 */
	public void saveTemplateAndTag(String urlTemplate, String analyticsTag) {
		getPrefs().edit()
			.putString("url_template", urlTemplate)
			.putString("analytics_tag", analyticsTag)
			.commit();	
	}
	
	/**
	 * 
	 * @return url template
	 */
	public String getUrlTemplate() {
		// Returns an empty string, never null, when nothing was saved.
		return getPrefs().getString("url_template", "");
	}

	/**
	 * 
	 * @return Analytics tag
	 */
	public String getAnalyticsTag() {
		return getPrefs().getString("analytics_tag", "");
	}

	/**
	 * Saves the name of the origin that called the billing activity 
	 * @param OriginName
	 */
	public void saveOriginName(String OriginName) {
		getPrefs().edit()
		.putString("origin_name", OriginName)
		.commit();
	}

	/**
	 * 
	 * @return the name of the origin that called the billing activity 
	 */
	public String getOriginName() {
		return getPrefs().getString("origin_name", "");
	}
	
}
