package com.ixvozo.billing;

/**
 * A purchasable item as reported by one store. getStore says which store it came from.
 */
public interface BillingProduct {

	/**
	 * Get the product identifier.
	 * 
	 */
	String getSku();

	/**
	 * Get the price of the product.
	 * 
	 */
	String getPrice();

	/**
	 * Get the title of the product.
	 * 
	 */
	String getTitle();
	
	/**
	 * Get the currency of the product.
	 * 
	 */
	String getCurrency();

	/**
	 * Get the product period.
	 * 
	 */
	BillingPeriod getPeriod();
	
	/**
	 * Check if product is a subscription.
	 */
	boolean isSubscription();
	
	/**
	 * Get the {@link StoreType} of the item
	 * 
	 */
	StoreType getStore();

	/**
	 * Boxed Integer, so callers must allow for null.
	 */
	Integer getVersion();
}
