package com.ixvozo.billing;

import com.ixvozo.billing.integration.PurchaseResult;

/**
 * Purchase lifecycle callbacks; BillingActivity forwards onPrePurchase to its delegate.
 */
public interface BillingListener {
	// this callback is called when ever a purchase has completed
	public void onPurchase(final BillingPurchase purchase);

	public void onDismiss(final BillingPurchase purchase);

	public void onUpgrade(final PurchaseResult purchaseProduct);

	public abstract void onPrePurchase(BillingProduct sellable);
	
}
