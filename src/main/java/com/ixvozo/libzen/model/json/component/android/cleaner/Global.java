/*
 * Turns global cleaner settings from static_data into two items. Both items take their risk level
 * from autoCleanFrequency, where zero means WARNING. The badge carries an index derived from that
 * level. The other item carries the frequency converted through ScanFrequency.fromCode.
 */
package com.ixvozo.libzen.model.json.component.android.cleaner;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.catalog.ScanFrequency;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class Global extends Component {
	public StaticData static_data;
	final String id = "global";

	@Override
	public HashMap<String, ComponentItem> getItems() {
		HashMap<String, ComponentItem> map = new HashMap<String, ComponentItem>();
		// The index goes into the numNotifications slot, and state is fixed at 0.
		map.put("globalCleanerState", 
				new BadgeComponentItem(globalCleanerState(), 
						globalCleanerIndex(), 
						0));
		map.put("autoCleanFrequency", 
				new DataComponentItem(globalCleanerState(), 
						getAutoCleanFrequency()));
		return map;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}

	private Object getAutoCleanFrequency() {
		// The raw integer code is passed as is; what comes back is carried as the item's data
		// value.
		return ScanFrequency.fromCode(static_data.autoCleanFrequency);
	}

	private RiskLevel globalCleanerState() {
		return static_data.autoCleanFrequency == 0 ?			
				RiskLevel.WARNING :
					RiskLevel.SAFE;
	}
	
	private int globalCleanerIndex() {
		// Maps SAFE to 0 and WARNING to 1, so a frequency code of 0 yields WARNING and an index of
		// 1.
		return globalCleanerState() == RiskLevel.SAFE ? 0 : 1;
	}
	
	public static class StaticData {
		public double totalCleanedMB;
		public String lastCleanTime;
		public int autoCleanFrequency;
	}
}
