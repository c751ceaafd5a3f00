/*
 * Rebuilds a BillingConfiguration from a parcel by reading the enabled byte, the sellable list and
 * the JSON string, in the same order BillingConfiguration.writeToParcel writes them.
 */
package com.ixvozo.billing.integration;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BillingConfigurationCreator implements Parcelable.Creator<BillingConfiguration> {

	@Override
	public BillingConfiguration createFromParcel(Parcel source) {
		return readFromParcel(source);
	}

	@Override
	public BillingConfiguration[] newArray(int size) {
		return newConfigurationArray(size);
	}
	
	public BillingConfiguration readFromParcel(Parcel source) {
		boolean enabled = (source.readByte() > 0);
		List<ConfigurationSellable> sellables = new ArrayList<ConfigurationSellable>();
		
		source.readTypedList(sellables, MutableConfigurationSellable.CREATOR);
		String jsonStr = source.readString();
		// An empty or unparseable JSON string falls back to the constructor that keeps an empty
		// JSONObject. A parsed one goes through the constructor that filters items by market.
		if (!TextUtils.isEmpty(jsonStr)) {
			try {
				JSONObject json = new JSONObject(jsonStr);
				return new BillingConfiguration(enabled, sellables, json);
			} catch (JSONException e) {
				Logger.error(e);
			}
		}
		
		return new BillingConfiguration(enabled, sellables);
	}
	
	public BillingConfiguration[] newConfigurationArray(int size) {
		return new BillingConfiguration[size];
	}

}
