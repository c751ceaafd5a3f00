/*
 * Shows the status as one badge built from the parent's state and index, keyed
 * "rescueCenterState". getMessages adds a WARNING badge with index 1 under the same key only when
 * static_data.state is 10 or 50; any other state gives an empty map.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class RescueCenter extends PCComponent {
	public RescueCenter() {	}

	final String id = "rescuecenter";

	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		BadgeComponentItem badgeItem = new BadgeComponentItem(this.getState(), this.getIndex(), static_data.state);
		ret.put("rescueCenterState", badgeItem);
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getMessages(){
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();

		if (static_data.state == 10 || static_data.state == 50) {
			BadgeComponentItem badgeItem = new BadgeComponentItem(RiskLevel.WARNING,1, static_data.state);
			ret.put("rescueCenterState", badgeItem);
		}

		return ret;
	};

}
