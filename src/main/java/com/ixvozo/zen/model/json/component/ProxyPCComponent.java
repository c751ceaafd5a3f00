/*
 * Builds badges for five component groups from maps supplied at construction rather than from
 * deserialized data. Each badge takes its severity and threat count from the maps by group, and
 * only the computer badge carries the percentage. The maps are held by reference, so changes the
 * caller makes later show up in the next getItems call.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.ComponentGroup;
import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class ProxyPCComponent extends Component {
	
	HashMap<ComponentGroup, Severity> severities;
	HashMap<ComponentGroup, Integer> numThreats;
	int percentage;
	
	public ProxyPCComponent(HashMap<ComponentGroup, Severity> severities,
			HashMap<ComponentGroup, Integer> numThreats, int percentage) {
		this.severities = severities;
		this.numThreats = numThreats;
		this.percentage = percentage;
	}

	private int getIndex(ComponentGroup group) {
		// A group missing from numThreats counts as 0 threats, so callers may leave out groups
		// with nothing to report.
		return !numThreats.containsKey(group) ? 0 : numThreats.get(group);
	}

	private Severity getState(ComponentGroup group) {
		// A group missing from severities shows as UNKNOWN rather than SAFE.
		return !severities.containsKey(group) ? 
				Severity.UNKNOWN : severities.get(group);
	}
	
	@Override
	public HashMap<String, ComponentItem> getItems() {
		
		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put("computer", 
				new BadgeComponentItem(
						getState(ComponentGroup.COMPUTER),
						getIndex(ComponentGroup.COMPUTER),
						percentage
					)
				);
		
		map.put("webshield", 
				new BadgeComponentItem(
						getState(ComponentGroup.WEBSHIELD),
						getIndex(ComponentGroup.WEBSHIELD)
					)
				);
		
		map.put("identity", 
				new BadgeComponentItem(
						getState(ComponentGroup.IDENTITY),
						getIndex(ComponentGroup.IDENTITY)
					)
				);
		
		map.put("email", 
				new BadgeComponentItem(
						getState(ComponentGroup.EMAIL),
						getIndex(ComponentGroup.EMAIL)
					)
				);
		
		map.put("firewall", 
				new BadgeComponentItem(
						getState(ComponentGroup.FIREWALL),
						getIndex(ComponentGroup.FIREWALL)
					)
				);
	
		return map;
	}
}
