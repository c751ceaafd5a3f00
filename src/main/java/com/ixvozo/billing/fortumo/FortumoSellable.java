/*
 * Describes a product as a plain BillingProduct: a product id used as SKU, a price, a title and a
 * description, always of store type FORTUMO, with no billing period, version or subscription.
 */
package com.ixvozo.billing.fortumo;

import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.BillingProduct;
import com.ixvozo.billing.StoreType;

import java.util.Arrays;

public class FortumoSellable implements BillingProduct {
	private String productId;
	/**
	 * Raw price value, handed out through getCurrency.
	 */
	private String price;	// price
	private String title;
	/**
	 * Display text, handed out through getPrice.
	 */
	private String description;  // price display
	
	
	public FortumoSellable(String productId, String price, String title, String description) {
		this.productId = productId;
		this.price = price;
		this.title = title;
		this.description = description;
	}
	
	@Override
	public BillingPeriod getPeriod() {
		// With no period, FortumoIntegration.getSubscriptionType returns null for this product and
		// no subscription type is sent.
		return null;
	}

	@Override
	public String getTitle() {
		return this.title;
	}

	@Override
	public String getPrice() {
		// for fortumo, getPrice returns the description text
		return this.description; 
	}

	@Override
	public String getCurrency() {
		// for fortumo, this holds the raw price value  
		return this.price;
	}

	@Override
	public String getSku() {
		return this.productId;
	}
	
	@Override
	public String toString()
	{
		return "FortumoSellable[" +
				"productId=" + productId +
				",price=" + price +
				",title=" + title +
				",description=" + description +
				"," +
				"]";
	}

	@Override
	public boolean isSubscription() {
		return false;
	}


	 @Override
	 public int hashCode() {
         return Arrays.asList(productId, price, title, description).hashCode();
     }
	 
     @Override public boolean equals(Object o) {
         if (o == null || !(o instanceof FortumoSellable)) {
              return false;
         }
         if (o == this) {
             return true;
         }
         FortumoSellable c = (FortumoSellable) o;
         // The getters cross the field names, so each comparison pairs a field with the getter
         // that returns the same field of the other object: getCurrency for price and getPrice for
         // description.
         return productId.equals(c.getSku()) &&
                 price.equals(c.getCurrency()) &&
                 title.equals(c.getTitle()) &&
                 description.equals(c.getPrice());
     }

	@Override
	public StoreType getStore() {
		return StoreType.FORTUMO;
	}

	@Override
	public Integer getVersion() {
		// no version for fortumo products
		return null;
	}

}
