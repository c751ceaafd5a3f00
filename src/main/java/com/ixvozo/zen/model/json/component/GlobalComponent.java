/*
 * Turns the deserialized static_data of a global cleaner into two display items keyed by name.
 * globalCleanerState decides the severity from autoCleanFrequency alone, and both items share that
 * severity. The badge index comes from the same severity, so a frequency of 0 yields WARNING with
 * index 1, and any other value yields SAFE with index 0. static_data must be set before getItems
 * is called.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.common.ValueFormatter;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class GlobalComponent extends Component {

	public static class StaticData {
		
		public int autoCleanFrequency;
		
		public String lastCleanTime;
		
		public float totalCleanedMB;
	}

	public StaticData static_data;
	
	private Object getAutoCleanFrequency() {
		return ValueFormatter.format(static_data.autoCleanFrequency);
	}

	private int globalCleanerIndex() {
		return (globalCleanerState() == Severity.SAFE) ? 0 : 1;
	}

	private Severity globalCleanerState() {
		return 
			(static_data.autoCleanFrequency == 0)
			? 
				Severity.WARNING
			:
				Severity.SAFE;
	}
	
	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put(
			"globalCleanerState", 
			new BadgeComponentItem(
					globalCleanerState(),
					globalCleanerIndex()
				)
			);
		
		map.put(
			"autoCleanFrequency", 
			new DataComponentItem(
					globalCleanerState(),
					getAutoCleanFrequency()
				)
			);
	
		return map;
	}
}
