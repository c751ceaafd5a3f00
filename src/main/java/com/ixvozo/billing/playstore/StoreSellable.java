/*
 * Holds the four strings from a SKU details entry and exposes them as a Google-store
 * BillingProduct with no period, version or subscription flag.
 */
package com.ixvozo.billing.playstore;

import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.StoreType;

public class StoreSellable implements BillingProduct {
	private String productId;
	private String price;
	private String title;
	private String description;
	
	
	public StoreSellable(String productId, String price, String title, String description) {
		this.productId = productId;
		this.price = price;
		this.title = title;
		this.description = description;
	}

	@Override
	public BillingPeriod getPeriod() {
		return null;
	}

	@Override
	public StoreType getStore() {
		return StoreType.GOOGLE;
	}

	@Override
	public boolean isSubscription() {
		// Reports false even for SKUs fetched as subscriptions.
		return false;
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public String getPrice() {
		// getPrice returns the description text and getCurrency returns the price string, so
		// callers get those fields under these names.
		return description;
	}

	@Override
	public String getCurrency() {
		return price;
	}
	
	@Override
    public String toString() {
        return "FortumoSellable[" + "productId=" + productId + ",price=" + price + ",title=" + title + ",description=" + description + ",]";
    }

	@Override
	public String getSku() {
		return productId;
	}

	@Override
	public Integer getVersion() {
		// A null version makes buildDeveloperPayload write expt as -1.
		return null;
	}

}
