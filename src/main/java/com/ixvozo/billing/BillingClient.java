/*
 * Declares the store-neutral billing operations: product lookup by ids, inventory lookup,
 * launching a purchase with a listener of type O, and dispose.
 */
package com.ixvozo.billing;

import com.ixvozo.billing.app.BillingParams;
import com.ixvozo.billing.error.BillingException;

import java.util.List;

public interface BillingClient<O extends BillingListener>  {
	
	public List<BillingProduct> queryProducts(String... ids)
			throws BillingException;

	public List<BillingPurchase> queryInventory(BillingParams... params)
			throws BillingException;

	public void launchPurchase(BillingProduct product, O callback)
			throws BillingException;


	public void dispose();

}
