package com.ixvozo.billing.integration;

import android.os.Parcelable;

import com.ixvozo.billing.BillingProduct;

/**
 * A configuration product or subscription item
 * 
 */
public interface ConfigurationSellable extends Parcelable, BillingProduct {
    /**
     * @return The sellable SKU.
     */
    public String getSku2();

    
    /**
     * @return The subscription's plan id.
     */
	String getPlanId();
}
