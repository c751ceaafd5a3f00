/*
 * Holds one product or subscription's data and exposes it through the ConfigurationSellable
 * getters, several of which return a field with a different name. getSku returns uniqueId, getSku2
 * returns sku, getPrice returns subtitle, getCurrency returns price, and isSubscription returns
 * trial. equals and BillingConfiguration.findSellable both compare through these getters.
 * Instances are written to a Parcel field by field in writeToParcel.
 */
package com.ixvozo.billing.integration;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvozo.billing.BillingPeriod;
import com.ixvozo.billing.StoreType;
import com.ixvozo.toolkit.logging.Logger;

/**
 * A mutable implementation of the ConfigurationSellable interface. Mutability required for serialization.
 * 
 */
public class MutableConfigurationSellable implements ConfigurationSellable {
    private BillingPeriod type;
    private String title;
    private String subtitle;
    private String price;
    private String uniqueId;
    private String sku;
    private StoreType market;
    /**
     * Defaults to false, and the constructor without a trial argument also passes false.
     */
    private boolean trial = false;
	/**
	 * null means no expiration period; getVersion returns this value, and a parcel stores null as
	 * -1.
	 */
	private Integer expirationPeriod;
	private String planId;
    
    public MutableConfigurationSellable(
            BillingPeriod type,
            String title,
            String subtitle,
            String price,
            String uniqueId,
            String sku,
            StoreType market,
            Integer expirationPeriod,
            boolean trial,
            String planId) {
        this.type = type;
        this.title = title;
        this.subtitle = subtitle;
        this.price = price;
        this.uniqueId = uniqueId;
        this.sku = sku;
        this.trial = trial;
        this.market = market;
        this.expirationPeriod = expirationPeriod;
        this.planId = planId;
    }

    @Override
    public boolean isSubscription() {
        return trial;
    }

	public void setTrial(boolean trial) {
		this.trial = trial;
	}
    
    public MutableConfigurationSellable(
            BillingPeriod type,
            String title,
            String subtitle,
            String price,
            String uniqueId,
            String sku,
            StoreType market,
            Integer expirationPeriod,
            String planId) {
    	this(type, title, subtitle, price, uniqueId, sku, market, expirationPeriod, false, planId);
    }

    @Override
    public BillingPeriod getPeriod() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getPrice() {
        return subtitle;
    }
    
    public void setSubtitle(String price) {
        this.subtitle = price;
    }

    @Override
    public String getCurrency() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String getSku() {
        return uniqueId;
    }

    @Override
    public String getSku2() {
        return sku;
    }

    @Override
    public String getPlanId() {
        return planId;
    }
    
    /**
     * Parcelable interface
     */
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in a fixed order: type ordinal, five strings, trial as 1 or 0, market id,
        // expiration period, then planId. Whatever reads the parcel must consume them in that same
        // order, and type must be set because its ordinal is read directly.
        dest.writeInt(this.type.ordinal());
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.price);
        dest.writeString(this.uniqueId);
        dest.writeString(this.sku);
        dest.writeInt(this.trial ? 1 : 0);
        // A null market or expiration period is written as -1, so each int slot is always filled.
        dest.writeInt(this.market == null ? -1 : this.market.getId());
        dest.writeInt(this.expirationPeriod != null ? this.expirationPeriod.intValue() : -1);
		dest.writeString(planId);
    }

    public static final Parcelable.Creator<ConfigurationSellable> CREATOR = new SellableCreator();

    /**
     * Compare this to another sellable by its properties.
     */
    @Override
    public boolean equals(Object o) {
    	boolean equals = false;
    	
    	if (o instanceof ConfigurationSellable) {
    		ConfigurationSellable that = (ConfigurationSellable)o;
    		// Compares type, uniqueId, title, subtitle, price, sku and market, each null-safe,
    		// with two nulls counting as equal; trial, expirationPeriod and planId take no part.
    		// The other side is read through its getters, so any ConfigurationSellable can be
    		// compared.
    		equals = this.type == that.getPeriod() &&
    				((this.uniqueId != null && this.uniqueId.equals(that.getSku())) || 
    						(this.uniqueId == null && that.getSku() == null)) &&
    				((this.title != null && this.title.equals(that.getTitle())) || 
    						(this.title == null && that.getTitle() == null)) &&
    				((this.subtitle != null && this.subtitle.equals(that.getPrice())) || 
    						(this.subtitle == null && that.getPrice() == null)) &&
    				((this.price != null && this.price.equals(that.getCurrency())) || 
    						(this.price == null && that.getCurrency() == null)) &&
    				((this.sku != null && this.sku.equals(that.getSku2())) || 
    						(this.sku == null && that.getSku2() == null)) &&
    				((this.market != null && this.market.equals(that.getStore())) || 
    						(this.market == null && that.getStore() == null));
    	}
    	
    	return equals;
    }
    
    public void setMarket(StoreType market) {
		this.market = market;
	}

	@Override
	public StoreType getStore() {
		return this.market;
	}
	
	@Override
	public Integer getVersion(){
		return this.expirationPeriod;
	}

	/**
	 * Rejects only ONE_TIME sellables whose expiration period is null, zero or negative, and every
	 * other period passes. For example, ONE_TIME with 0 logs and returns false, ONE_TIME with 30
	 * returns true, and any other period with null returns true.
	 */
	public boolean isValid() {
		//exp period can be a positive number ONLY
		Integer expPeriod = this.getVersion();
		boolean isBadExpPeriod = expPeriod != null && expPeriod > 0 ? false : true;
		boolean isSubscription = this.getPeriod().equals(BillingPeriod.ONE_TIME);
		boolean isInvalid = isSubscription && isBadExpPeriod ? true : false;
		if (isInvalid) {
			Logger.info("Bad expiration period, will not add the sellable to the configuration! sellable: " + this.toString());
			return false;
		} else 
			return true;
	}
}
