package com.ixvozo.billing.integration;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixvozo.billing.StoreType;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A complete list of product and subscriptions configuration data, plus launch settings that dictate
 * whether billing should be launched or not.
 * 
 */
public class BillingConfiguration implements Parcelable {
	private boolean enabled;
    
	private List<ConfigurationSellable> sellables;
	public JSONObject json = new JSONObject();
	
	public BillingConfiguration(boolean enabled, List<ConfigurationSellable> sellables) {
		this.enabled = enabled;
		this.sellables = sellables;
	}
	
	public BillingConfiguration(boolean enabled, List<ConfigurationSellable> sellables, JSONObject json) {
		this.enabled = enabled;
		this.sellables = sellables;
		this.json = filterItems(json);
	}
	
	/**
	 * removes none-supported items
	 */
	private JSONObject filterItems(JSONObject json) {
		JSONArray arr = new JSONArray();
		try {
			JSONArray items = json.getJSONArray("items");
			for (int i=0; i < items.length(); i++) {
				JSONObject item = (JSONObject)items.get(i);
				String market = item.optString("market");
				
				if (isSupportedMarket(market)) {
					arr.put(item);
				}
			}
			
			json.put("items", arr);
			
		} catch(Exception e) {
			Logger.error(e.getMessage());
		}
		
		return json;
	}

	/**
	 * checks if this market is supported
	 * @param market
	 * @return true if the market is Google Play, 'P' or Fortumo
	 */
    private boolean isSupportedMarket(String market) {

    	char supportedMarketChar = (TextUtils.isEmpty(market)) ? 0 : market.charAt(0);
    	
    	return (supportedMarketChar == StoreType.GOOGLE.getSymbol() ||
    				supportedMarketChar == 'P' ||
    					supportedMarketChar == StoreType.FORTUMO.getSymbol());
	}

	/**
     * @return Whether or not billing should be launched.
     */
    public boolean isEnabled() {
        return enabled;
    }
    
    public List<ConfigurationSellable> getSellables() {
    	return new ArrayList<ConfigurationSellable>(sellables);
    }
    
    public ConfigurationSellable findSellable(String uniqueId) {
        ConfigurationSellable sellable = null;
        for (ConfigurationSellable currSellable : sellables){
            if(uniqueId.equals(currSellable.getSku())) {
                sellable = currSellable;
                break;
            }
        }
        return sellable;
    }
    
    /**
     * returns the first GooglePlay sellable from the list, if such exists
     * @return the google play sellable
     */
    public ConfigurationSellable getGooglePlaySellable() {
    	if (sellables != null) {
    		int index = -1;
    		// looking for GooglePlay product from the list
    		for (int i = 0; i < sellables.size(); i++) {
    			if (sellables.get(i).getStore() == StoreType.GOOGLE) {
    				index = i;
    				break;
    			}
    		}
    		if (index == -1) {
    			Logger.error("there is no GooglePlay sellable in the list. Cannot preform direct billing on a non-Google sellable");
    			return null;
    		}
    		
    		return sellables.get(index);
    	} else
    		Logger.error("sellables are null for direct billing");
    	return null;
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
		dest.writeByte((byte)(enabled ? 1 : 0));
		dest.writeTypedList(sellables);
		dest.writeString(json.toString());
	}

	/**
	 * Parcelable.Creator interface
	 */
	public static final Creator<BillingConfiguration> CREATOR = new BillingConfigurationCreator();

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if (o instanceof BillingConfiguration) {
            BillingConfiguration that = (BillingConfiguration)o;
            boolean sellablesEquals =
                    (sellables != null && sellables.equals(that.sellables)) || (sellables == null && that.sellables == null);
            equals = this.enabled == that.enabled && sellablesEquals;
        }
        
        return equals;
    }

}
