package com.ixvozo.billing;

/**
 * Represents a BillingPurchase returned from a billing store
 *
 */
public interface BillingPurchase {
	
	/**
	 * getProductId is used as the transaction id in analytics reports.
	 */
	public  String getProductId();
	
	void setCycle(BillingPeriod cycle);
	
	String getName();

	long getValidUntil();

	String getPriceText();
	
	/**
	 * @return true if subscription is active, otherwise false
	 */
	boolean isActive();
}
