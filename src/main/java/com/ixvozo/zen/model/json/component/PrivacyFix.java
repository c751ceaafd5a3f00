/*
 * Exposes one privacy-settings badge whose risk level comes from the integer state: 100 is SAFE
 * and anything else is NOT_SUPPORTED. The raw state is also passed as the badge's third value, and
 * getMessages returns the same map as getItems.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class PrivacyFix extends Component {
	
	
	public static class StaticData {
	
		public int state;
	}

	public StaticData static_data;
	
	private RiskLevel getPrivacyFixState() {
		return static_data.state == 100 ? RiskLevel.SAFE : RiskLevel.NOT_SUPPORTED;
	}

	
	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put("privacySettingsState", new BadgeComponentItem(getPrivacyFixState(), 0, static_data.state));
	
		return map;
	}

	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}
}
