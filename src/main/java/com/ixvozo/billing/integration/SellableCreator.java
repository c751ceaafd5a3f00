/*
 * Rebuilds a ConfigurationSellable from a Parcel for Android's Parcelable machinery;
 * createFromParcel delegates to readSellable.
 */
package com.ixvozo.billing.integration;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.StoreType;

final class SellableCreator implements Parcelable.Creator<ConfigurationSellable>{
	public ConfigurationSellable readSellable(Parcel data) {
		// Fields are read in a fixed order and the period is an ordinal, so the writing side must
		// use the same order and the enum's order must not change.
		BillingPeriod cycle = BillingPeriod.values()[data.readInt()];
		String title = data.readString();
		String description = data.readString();
		String subtitle = data.readString();
		String id = data.readString();
		String sku = data.readString();
		boolean bought = data.readInt() == 1;
		StoreType market = StoreType.fromId(data.readInt());
		// readInt never yields null, so expiredPeriod is always set here, unlike loadConfiguration
		// where -1 becomes null.
		Integer expiredPeriod = data.readInt();
		String planId = data.readString();
		return new MutableConfigurationSellable(cycle, title, description, subtitle, id, sku, market, expiredPeriod, bought, planId);
	}

	@Override
	public ConfigurationSellable createFromParcel(Parcel data) {
		return readSellable(data);
	}

	@Override
	public ConfigurationSellable[] newArray(int size) {
		return new ConfigurationSellable[size];
	}
	
	
}
