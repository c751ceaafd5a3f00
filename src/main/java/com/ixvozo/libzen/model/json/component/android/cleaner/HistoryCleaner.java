/*
 * Builds one item for a history cleaner from static_data, which must be set before getItems runs.
 * The entry "historyCleanerState" pairs a risk level from thresholdExceeded with availableMB.
 */
package com.ixvozo.libzen.model.json.component.android.cleaner;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class HistoryCleaner extends Component{
	
	public StaticData static_data;
	final String id = "historyCleaner";

	@Override
	public HashMap<String, ComponentItem> getItems() {
		HashMap<String, ComponentItem> map = new HashMap<String, ComponentItem>();

		map.put("historyCleanerState", 
				new DataComponentItem(historyCleanerState(), 
						static_data.availableMB));
		return map;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}

	/**
	 * A nonzero thresholdExceeded, for example 1, gives WARNING; 0 gives SAFE.
	 */
	private RiskLevel historyCleanerState() {
		return 
				static_data.thresholdExceeded != 0 ?			
						RiskLevel.WARNING :
							RiskLevel.SAFE;
	}
	
	public static class StaticData {
		public double availableMB ;
		public boolean autoClean ;
		public double lastCleanedMB ;
		public int thresholdExceeded ;
	}
}
