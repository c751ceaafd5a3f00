/*
 * Holds one Play Store purchase record and maps it onto the BillingPurchase accessors. The numeric
 * purchaseState decides both status and whether the purchase is active.
 */
package com.ixvozo.billing.playstore;

import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.SubscriptionStatus;

public class PlaystorePurchase implements BillingPurchase {

	private String orderId; 
	private String productId;
	private long purchaseTime;
	private int purchaseState;
	/**
	 * Days from purchaseTime until a managed purchase expires, read from the payload's expt. It is
	 * -1 when the five-argument constructor is used.
	 */
	private int expiredPeriod;
	private BillingPeriod cycle;
	private String purchaseToken;
	
	@Override
	public String getName() {
		return productId;
	}

	public PlaystorePurchase(String orderId, String productId, String purchaseToken, long purchaseTime, int purchaseState, int expiredPeriod) {
		this.orderId = orderId;
		this.productId = productId;
		this.purchaseTime = purchaseTime;
		this.purchaseState = purchaseState;
		this.purchaseToken = purchaseToken;
		this.expiredPeriod = expiredPeriod;
	}
	
	public PlaystorePurchase(String orderId, String productId, String purchaseToken, long purchaseTime, int purchaseState) 
	{
		this(orderId, productId, purchaseToken, purchaseTime, purchaseState, -1);
	}

	@Override
	public long getValidUntil() {
		return purchaseTime;
	}

	/**
	 * 0, 1 and 2 map to ACTIVE, CANCELLED and REFUNDED. Any other value yields null, which
	 * isActive treats as inactive.
	 */
	public SubscriptionStatus getState() {
		if (purchaseState == 0) {
			return SubscriptionStatus.ACTIVE;
		} else if (purchaseState == 1) {
			return SubscriptionStatus.CANCELLED;
		} else if (purchaseState == 2) {
			return SubscriptionStatus.REFUNDED;
		}
		return null;
	}

	@Override
	public String getPriceText() {
		return purchaseToken; //hack!!
	}

	/**
	 * Returns the order id, which is "0" when callers used the fallback for a record without one.
	 */
	@Override
	public String getProductId() {
		return orderId;
	}

	@Override
	public void setCycle(BillingPeriod cycle) {
		this.cycle = cycle;
	}

	@Override
	public boolean isActive() {
		return getState() == SubscriptionStatus.ACTIVE;
	}
	
	@Override
    public String toString() {
        // The purchase token is left out of this text.
        return "PlaystorePurchase[" + "orderId=" + orderId + ",productId=" + productId + ",purchaseTime=" + purchaseTime + ",purchaseState=" + purchaseState + ",orderId=" + orderId + ",expiredPeriod=" + expiredPeriod + "]";
    } 


}
