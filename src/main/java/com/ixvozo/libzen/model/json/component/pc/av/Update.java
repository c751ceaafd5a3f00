/*
 * Produces one badge keyed "update" from static data. Severity is UNKNOWN unless
 * static_data.isInstalled is true, and that severity drives both the badge level and a zero-or-one
 * index.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class Update extends PCAntivirusComponent {
	public Update() {}

	final String id = "update";

	@Override
	public RiskLevel getSeverity(){
		return (static_data.isInstalled) ? super.getSeverity() : RiskLevel.UNKNOWN;
	}

	@Override
	public HashMap<String, ComponentItem> getItems() {
		HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
		items.put("update", new BadgeComponentItem( updateState(), updateIndex(), static_data.state));
		return items;
	}

	private RiskLevel updateState(){
		return this.getSeverity();
	}

	private int updateIndex(){
		// Yields 1 for any level outside SAFE and UNKNOWN, so a not-installed feature always shows
		// index 0.
		return (updateState() != RiskLevel.SAFE && updateState() != RiskLevel.UNKNOWN) ? 1 : 0;
	}

}
