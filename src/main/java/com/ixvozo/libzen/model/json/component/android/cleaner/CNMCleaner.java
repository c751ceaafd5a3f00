/*
 * Builds the single item of a cleaner component from its static data: the entry "cnmCleanerState"
 * pairs a fixed SAFE risk level with the available count.
 */
package com.ixvozo.libzen.model.json.component.android.cleaner;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class CNMCleaner extends Component {
	public StaticData static_data;
	final String id = "cnmCleaner";

	@Override
	public HashMap<String, ComponentItem> getItems() {
		HashMap<String, ComponentItem> map = new HashMap<String, ComponentItem>();

		// static_data must be set before this call, because its available field is read here; a
		// null static_data throws NullPointerException.
		map.put("cnmCleanerState", new DataComponentItem(cnmCleanerState(), static_data.available)); 
		return map;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		// Messages reuse the item map, so each call builds a new map.
		return getItems();
	}

	private RiskLevel cnmCleanerState() {
		// cnm cleaner is never considered non-safe
		return RiskLevel.SAFE;
	}

	public static class StaticData {
		public long lastCleaned;
		public boolean autoClean;
		public int available;
		public int thresholdExceeded;
	}
}
