/*
 * Turns one integer state from the static data into a single real-time protection badge, and
 * getMessages returns the same map as getItems.
 */
package com.ixvozo.libzen.model.json.component.mac.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class RealTimeProtection extends Component {
	
	public static class StaticData {
        public int state;
	}
	
	public StaticData static_data;
	final String id = "realtimeProtection";
	
	public RealTimeProtection() {
	}

	private RiskLevel realtimeProtectionState() {
		// Only state 2 counts as SAFE; 0, 1, 3 or any other value yields DANGER.
		return static_data.state == 2 ? RiskLevel.SAFE : RiskLevel.DANGER;
	}

	private int realtimeProtectionIndex() {
		// Follows realtimeProtectionState so the level and index stay paired: state 2 gives index
		// 0 and everything else gives 1, so state 5 gives DANGER with index 1.
		return static_data.state == 2 ? 0 : 1;
	}

	@Override
	public HashMap<String, ComponentItem> getItems() {
		final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();

        items.put("realtimeProtectionState", new BadgeComponentItem(realtimeProtectionState(), realtimeProtectionIndex(), static_data.state));

		return items;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}
}
