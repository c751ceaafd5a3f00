/*
 * Reports storage as a single badge from the integer state: 100 is SAFE with index 0, and any
 * other value is DANGER with index 1. storageIndex is derived from storageState, so the two always
 * agree.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class Storage extends Component {
	
	
	public static class StaticData {
		public float MBLeft;
		
		public int state;
	}
	
	
	public StaticData static_data;
	
	private int storageIndex() {
		return (storageState() == Severity.DANGER) ? 1 : 0;
	}
	

	private Severity storageState() {
		return static_data.state == 100 ? Severity.SAFE : Severity.DANGER;
	}
	
	@Override
	public HashMap<String, ComponentItem> getItems() {
		
		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put("storageState", new BadgeComponentItem(storageState(), storageIndex()));
	
		return map;
	}
	
}
