/*
 * Builds a single data item from the deserialized static_data, pairing a severity with
 * availableMB. A thresholdExceeded of 0 means SAFE, and any other value, such as 1 or -1, means
 * WARNING. static_data must be populated before getItems runs.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class HistoryCleaner extends Component {
	
	public static class StaticData {
		
		public int thresholdExceeded;
		
		public float lastCleanedMB;
	
		public float availableMB;
		
		public boolean autoClean;
		
	}
	
	public StaticData static_data;
	
	private Severity historyCleanerState() {
		return (static_data.thresholdExceeded == 0) ? Severity.SAFE : Severity.WARNING;
	}
	
	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put(
			"historyCleanerState",
			new DataComponentItem(
				historyCleanerState(),
				static_data.availableMB
			)
		);
	
		return map;
	}
}
