/*
 * BillingAsyncTask subclass that AvgBillingActivity starts with its chosen sellable; it keeps a
 * reference to that activity alongside the base class's listener.
 */
package com.ixvozo.billing.app;

import android.content.Context;

import com.ixvozo.billing.BillingActivity;
import com.ixvozo.billing.BillingStoreFactory;
import com.ixvozo.billing.error.BillingException;
import com.ixvozo.billing.integration.BillingAsyncTask;
import com.ixvozo.toolkit.logging.Logger;

// Billing task used by AvgBillingActivity for direct billing; purchase errors are only logged.
class BillingRequestTask extends BillingAsyncTask<BillingActivity> {
    
    final AvgBillingActivity activity;
    
    /**
     * AvgBillingActivity passes itself as act, context and billing activity alike, plus a
     * DefaultBillingSettings store factory.
     */
    BillingRequestTask(final AvgBillingActivity act, final Context applicationContext, final BillingActivity billingActivity, final BillingStoreFactory storeFactory) {
        
        super(applicationContext, billingActivity, storeFactory);
        activity = act;
        
    }
    
    @Override
    protected void onPurchaseError(final BillingException e) {
        Logger.error(e);
    }
}
