/*
 * Contract a store integration implements to receive an activity result, classify it as success or
 * cancellation, and parse the returned Intent into a purchase of the product being bought.
 */
package com.ixvozo.billing.integration;

import android.content.Intent;

import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.BillingPurchase;

import org.json.JSONException;

public interface ActivityResultHandler {

	public int getRequestCode();

	void onActivityResult(int requestCode, int resultCode, Intent data, BillingProduct product);

	BillingPurchase parsePurchase(Intent data, BillingProduct sellableToPurchase) throws JSONException;

	boolean isSuccessResult(int resultCode, Intent data);

	boolean isCancelledResult(int resultCode, Intent data);

}
