/*
 * Holds license details deserialized as strings and derives a display percentage from productType
 * and status. It contributes no items, so getItems returns null and callers must handle that.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class License extends Component {

	public static class StaticData {
		
		public String daysToDeath;
		
		public String VARcode;
		
		public String action;
	
		public String groupID;
		
		public String installDate;
		
		public String expirationDate;
		
		public String severity;
		
		public String status;
		
		public String state;
		
		public String licNumber;
		
		public String licType;
		
		public String daysToExpire;
		
		public String deathDay;
		
		public String productType;
	}
	
	
	public StaticData static_data;

	@Override
	public HashMap<String, ComponentItem> getItems() {
		/**
		 * No items for the license component
		 */
		return null;
	}
	
	/***
	 * 100, 80 or 50 depending on the product type,
	 * 20 less when the license is expiring, expired or dead
	 */
	public int getPercentage() {
		
		// Starts from 100. "sals" sets 50 and "free" sets 80; they are checked in that order, so a
		// product type matches only one branch.
		int percentage = 100;
		final String status = static_data.status;
		
		if (static_data.productType.equals("sals")) {
			percentage = 50;
		}
		else if (isFree()) {
			percentage = 80;
		}		
		
		// Expiring, expired or dead licenses lose 20, so a free license with status "expired"
		// gives 80 - 20 = 60. Both productType and status must be non-null, or equals throws.
		if(status.equals("expirationWarning") || 
		   status.equals("expired") ||
		   status.equals("dead")) {
			percentage -= 20;
		}
				
		return percentage;
	}
	
	public boolean isFree() {
		return static_data.productType.equals("free");
	}
}
