/*
 * Reports PC performance as one badge. The inherited severity string decides the state, and the
 * number of entries in dynamic_data decides the index whenever that state is not SAFE.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;
import java.util.List;

public class PCPerformance extends PCComponent{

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
	final String id = "pcperformance";

	@Override
	protected int getIndex() {
		int index = 1;
		if (getState() == Severity.SAFE) {
			// if all is ok, the index is 0
			index = 0;
		}
		else {
			try {
				// Clamps the count to at least 1 for a non-safe state, so an empty list still
				// shows 1 and five entries show 5. A null list leaves the preset 1 through the
				// caught exception.
				index = Math.max(dynamic_data.size(), 1);
			} catch (NullPointerException e ) {
				
			}
		}
		return index;
	}
	
	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put("pcPerformanceState", new BadgeComponentItem(getState(), getIndex()));
	
		return map;
	}
}
