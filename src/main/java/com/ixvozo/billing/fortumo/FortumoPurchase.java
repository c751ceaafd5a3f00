/*
 * Holds one purchase from the payment library and decides whether it is still active from its
 * billing status, purchase time and a billing period supplied later through setCycle. isActive
 * depends on setCycle having been called, and the accessors return the stored constructor values
 * under the BillingPurchase method names.
 */
package com.ixvozo.billing.fortumo;

import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.SubscriptionStatus;
import com.ixvozo.toolkit.logging.Logger;

import java.util.Arrays;

public class FortumoPurchase implements BillingPurchase
{
	private String orderId;
	private String productId;
	private long purchaseTime;
	private int purchaseState;
	private String developerPayload;
	/**
	 * Null until setCycle; while it is null, isActive logs an error and returns false.
	 */
	private BillingPeriod cycleType;
	private String priceDisplay;
	
	public FortumoPurchase(String orderId, String productId, String developerPayload, long purchaseTime, int purchaseState)
	{
		this.orderId = orderId;
		this.productId = productId;
		this.purchaseTime = purchaseTime;
		this.purchaseState = purchaseState;
		this.developerPayload = developerPayload;
	}

	/**
	 * Status 2 maps to ACTIVE and 0 or 3 to CANCELLED; any other code, such as 1, gives null,
	 * which isActive treats as not active.
	 */
	public SubscriptionStatus getPurchaseState()
	{
		SubscriptionStatus subscriptionStatus = null;
		// Fortumo billing status codes
		switch (purchaseState)
		{
		case 0:
		case 3:
			subscriptionStatus = SubscriptionStatus.CANCELLED;
			break;
		case 2:
			subscriptionStatus = SubscriptionStatus.ACTIVE;
			break;
		}
		return subscriptionStatus;
	}

	@Override
	public String getProductId()
	{
		return orderId;
	}

	@Override
	public String getName()
	{
		return productId;
	}

	@Override
	public long getValidUntil()
	{
		// This is the purchase time, the start from which isActive measures the validity window.
		return purchaseTime;
	}

	@Override
	public String toString()
	{
		return "PlaystorePurchase[" +
				"orderId=" + orderId +
				",productId=" + productId +
				",purchaseTime=" + purchaseTime +
				",purchaseState=" + purchaseState +
				",orderId=" + orderId+
				"]";
	}

	@Override
	public String getPriceText()
	{
		return developerPayload;
	}

	@Override
	public void setCycle(BillingPeriod cycle)
	{
		this.cycleType = cycle;
	}
	
	@Override
	public boolean isActive()
	{
		boolean active = false;
		if (this.getPurchaseState() == SubscriptionStatus.ACTIVE)
		{
			long nowMillis = System.currentTimeMillis();
			if (this.cycleType == null)
			{
				Logger.error("any purchase must be initialized with BillingCycleType!");
			}
			else
			{
				long validInMillis = 0;
				switch (this.cycleType)
				{
					case ONE_TIME:
					case PERPETUAL:
						return true;
					case MONTHLY:
						// Periods are fixed day counts: 30 days is 2,592,000,000 ms, so a monthly
						// purchase made at time T stays active while T + 2,592,000,000 is after
						// now.
						validInMillis = 30L * 86400000L;
						break;
					case ANNUALLY:
						validInMillis = 365L * 86400000L;
						break;
					case QUARTERLY:
						validInMillis = 90L * 86400000L;
						break;
				}
				// A period not listed above keeps validInMillis at 0, so such a purchase is active
				// only while its purchase time lies in the future.
				active = this.getValidUntil() + validInMillis > nowMillis;
			}
		}
		return active;
	}
	
	public void setPriceDisplay(String priceDisplay)
	{
		this.priceDisplay = priceDisplay;
	}
	
	
	 @Override
	 public int hashCode() {
         // Hashes the five constructor values in a fixed order; priceDisplay and cycleType take no
         // part.
         return Arrays.asList(orderId, productId, purchaseTime, purchaseState, developerPayload).hashCode();
     }
 	 
     @Override public boolean equals(Object o) {
         if (o == null || !(o instanceof FortumoPurchase)) {
              return false;
         }
         if (o == this) {
             return true;
         }
         FortumoPurchase c = (FortumoPurchase) o;
         return orderId.equals(c.orderId) &&
                 productId.equals(c.productId) &&
                 (purchaseTime == c.purchaseTime) &&
                 developerPayload.equals(c.developerPayload);
     }
}
