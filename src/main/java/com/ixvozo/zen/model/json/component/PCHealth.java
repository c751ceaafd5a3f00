/*
 * Reports PC health as one badge. Its severity comes from the inherited severity string, and its
 * index counts the issues listed in dynamic_data. Inherited static_data drives the state, while
 * dynamic_data only affects the count.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;
import java.util.List;

public class PCHealth extends PCComponent{

	public static class StaticData {
		public String state;
		
		public String severity;
		
		public String action;
		
		public String isInstalled;
		
		public String isLicensed;
	}
	
	public static class DynamicData {
		public String id;
		
		public String type;
		
		public String issueId;
		
		public String issueSeverity;
		
		public String info;
		
		public String action;
	}

	public List<DynamicData> dynamic_data;
	final String id = "pchealth";
	
	@Override
	protected int getIndex() {
		int index = 1;
		if (getState() == Severity.SAFE) {
			// if all is ok, the index is 0
			index = 0;
		}
		else {
			try {
				// A non-safe state shows at least 1: three issues give 3, and an empty list gives
				// 1. A null list throws inside the try and leaves the default of 1.
				index = Math.max(dynamic_data.size(), 1);
			} catch (NullPointerException e ) {
				
			}
		}
		return index;
	}

	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put("pcHealthState", new BadgeComponentItem(getState(), getIndex()));
	
		return map;
	}
}
