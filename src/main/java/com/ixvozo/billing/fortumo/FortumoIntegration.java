/*
 * Adapts the payment library's activity result to the billing flow: it classifies the result by
 * billing status, builds a FortumoPurchase from the response, and once handled posts the payment
 * code and subscription type as an event using the bundle keys FortumoCodeRequest.initFromMessage
 * reads and the number that request returns from getTaskType.
 */
package com.ixvozo.billing.fortumo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.billing.BillingListener;
import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.integration.BillingResultHandler;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;

import java.util.Date;

import mp.PaymentResponse;

public class FortumoIntegration extends BillingResultHandler{
	
	public FortumoIntegration(Context context, BillingListener listener) {
		super(context, listener);
	}
	
	@Override
	public void onResultHandled(BillingProduct product, BillingPurchase purchase) {
		// For purchases built by parsePurchase, getProductId returns the payment code that was
		// passed as the order id.
		String paymentCode = purchase.getProductId();
		Logger.info("sendPaymentCodeToServer: " + paymentCode);
		Bundle data = new Bundle();
		data.putString("fortumo_payment_code", paymentCode);
		String subscriptionType = getSubscriptionType(product); 
		if (!TextUtils.isEmpty(subscriptionType)) 
		{
			data.putString("fortumo_subscription_type", subscriptionType);
		}			
		EventReporter.report(context, EventReporter.TASK_RUNNER, 26002, data);
	}

	@Override
	public boolean isSuccessResult(int requestCode, Intent data)
	{
		// billing status 2: payment completed
 		PaymentResponse resp = new PaymentResponse(data);
        // Success needs the first argument to equal Activity.RESULT_OK and billing status 2;
        // RESULT_OK with status 1 is reported by isCancelledResult instead.
        return (requestCode == Activity.RESULT_OK) && (resp.getBillingStatus() == 2);
	}

	@Override
	public boolean isCancelledResult(int requestCode, Intent data)
	{
		boolean result;
		// billing status 1 is treated as cancelled
		PaymentResponse resp = new PaymentResponse(data);
        result = (requestCode == Activity.RESULT_OK) && (resp.getBillingStatus() == 1);
        return result;
    }
	
	@Override
	public int getRequestCode() {
		return 1;
	}

	@Override
	public BillingPurchase parsePurchase(Intent data, BillingProduct sellable)
	{
		PaymentResponse pr = new PaymentResponse(data);
		Date purchaseDate = pr.getDate();
		if (purchaseDate == null) 
		{
			// Without a date in the response, the current time becomes the purchase time from
			// which FortumoPurchase.isActive counts.
			purchaseDate = new Date();
		}
		
		BillingPurchase purchase = new FortumoPurchase(pr.getPaymentCode(), sellable.getSku(), "", purchaseDate.getTime(), pr.getBillingStatus());
        ((FortumoPurchase)purchase).setPriceDisplay(sellable.getCurrency());
        return purchase;
	}
	
	private String getSubscriptionType(BillingProduct product)
	{
		String subscriptionType = null;
		
		if (product != null)
		{
			BillingPeriod productPeriod = product.getPeriod();
			if (productPeriod != null)
			{
				// A null product or period gives null, which onResultHandled leaves out of the
				// bundle; PERPETUAL maps to "P" and every other period to "S".
				subscriptionType = productPeriod ==  BillingPeriod.PERPETUAL ? "P" : "S";
			}
		}
		
		return subscriptionType;
	}
}
