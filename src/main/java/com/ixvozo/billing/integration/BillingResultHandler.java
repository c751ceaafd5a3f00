package com.ixvozo.billing.integration;

import android.content.Context;
import android.content.Intent;

import com.ixvozo.billing.BillingListener;
import com.ixvozo.billing.BillingPreferences;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.tracking.PurchaseTracker;

/**
 * The default billing result handler.
 * Give a extender the option to add its to do to like persisting as it uses the info here to 
 * build the the global callback.
 * 
 */
public abstract class BillingResultHandler implements ActivityResultHandler {
    protected Context context;
    protected BillingListener callback;
    
    public BillingResultHandler(Context context, BillingListener callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data, BillingProduct product) {
		//Make sure reqCode is our launch command
		int launchRequestCode = getRequestCode();
		if(requestCode == launchRequestCode) {
			Logger.enter();
			
			if(data != null) {
				//Success
				if( isSuccessResult(resultCode, data)) {
					Logger.debug("isResponseSuccess = true");
					Logger.log(context, 26000, "k - APRH: 1: suc");
					
					processSuccess(data, product);
				
				//Pending for user current action
				} else if(isCancelledResult(resultCode, data)) {
					Logger.debug("isResponsePending = true");
					Logger.log(context, 26000, "k - APRH: 2: pen");
					
					BillingPurchase purchase = null;
					try {
						purchase = parsePurchase(data, product);
					} catch (Exception e) {
						Logger.error(e);
					}
					callback.onDismiss(purchase);
				//Error
				} else {
					Logger.debug("isResponseError = true");
					Logger.log(context, 26000, "k - APRH: 3: err");
					
					PurchaseResult result = getFailureResult(resultCode, data);
					callback.onUpgrade(result);
				}
			}
		} else {
			Logger.error("code " + requestCode
					+ " is not our lunch code.");
		}
		
		Logger.exit();
	}
    
    protected void processSuccess(Intent intent, BillingProduct product) {
    	Logger.enter();
		try {
			// parsePurchase can throw an exception
			BillingPurchase purchase = parsePurchase(intent, product);

			// Let the listener and the extender handle the parsed purchase
			callback.onPurchase(purchase);
			onResultHandled(product, purchase);

			// Analytics usage
			trackResult(purchase);
			//mark purchase flag
			new BillingConfigurationCache(context.getApplicationContext()).setItemBought(purchase.getName(), true);
			new BillingPreferences(context).clearSellable();
		} catch (Exception e) {
			Logger.error(e);
		}
    }
    

    protected void trackResult(BillingPurchase purchase) {
        PurchaseTracker.trackPurchase(context.getApplicationContext(), null, purchase.getProductId(), purchase.getName(), purchase.getPriceText());
    }
    
    /**
     * Default failure result; clears the stored sellable.
     * @param data
     */
    public PurchaseResult getFailureResult(int code, Intent data) {
        Logger.enter();
        
        new BillingPreferences(context).clearSellable();
        
        return PurchaseResult.UNKNOWN_FAILURE;
    }
    
    /**
     * Override on when parsing the result is done
     * 
     * @param purchase
     *            billing purchase
     */
    public abstract void onResultHandled(BillingProduct product, BillingPurchase purchase);

}
