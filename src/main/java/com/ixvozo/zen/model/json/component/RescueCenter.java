/*
 * Builds one rescue-center badge entirely from the logic inherited from PCComponent. The severity
 * string sets the state, and the inherited getIndex gives 0 when the state is SAFE and 1
 * otherwise.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class RescueCenter extends PCComponent {
	
	public static class StaticData {
		
		public String state;
		
		public String action;
		
		public String isInstalled;
		
		public String severity;
		
		public String isLicensed;
	}

	final String id = "antitheft";

	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put("rescueCenterState", new BadgeComponentItem(getState(), getIndex()));
	
		return map;
	}
}
