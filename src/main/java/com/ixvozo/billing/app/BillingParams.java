/*
 * Holds a product id and a config id; getBillingMode turns the config id into a BillingPeriod
 * through BillingPeriod.fromSymbol.
 */
package com.ixvozo.billing.app;

import com.ixvozo.billing.BillingPeriod;

public class BillingParams {
	
	private String productId;
	private String configId;
	
	public BillingParams(String productId, String configId){
		this.productId = productId;
		this.configId = configId;
	}

	public String getProductId() {
		return productId;
	}
	
	public BillingPeriod getBillingMode() {
		return BillingPeriod.fromSymbol(configId);
	}
}
