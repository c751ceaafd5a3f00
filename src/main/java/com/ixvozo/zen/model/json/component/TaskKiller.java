/*
 * Builds a single badge fixed at SAFE with index 0, whatever static_data holds.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class TaskKiller extends Component {
	
	
	public static class StaticData {
		
		public int state;
	}

	public StaticData static_data;
	
	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put("taskKillerState", new BadgeComponentItem(Severity.SAFE, 0));
	
		return map;
	}
}
