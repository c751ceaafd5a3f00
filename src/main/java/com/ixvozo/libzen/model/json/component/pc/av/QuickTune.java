/*
 * Builds a one-entry badge map for an antivirus feature from its static data. Severity is UNKNOWN
 * while static_data.isInstalled is false and the parent's value otherwise, and the badge pairs it
 * with an index and the raw static_data.state.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class QuickTune extends PCAntivirusComponent {
	public QuickTune() {}

	final String id = "quickTune";

	@Override
	public RiskLevel getSeverity(){
		return (static_data.isInstalled) ? super.getSeverity() : RiskLevel.UNKNOWN;
	}

	@Override
	public HashMap<String, ComponentItem> getItems() {
		HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
		items.put("quicktune", new BadgeComponentItem( quickTuneState(), quickTuneIndex(), static_data.state));
		return items;
	}


	private RiskLevel quickTuneState(){
		return this.getSeverity();
	}

	private int quickTuneIndex(){
		// The index is 1 only for a severity other than SAFE and UNKNOWN, e.g. WARNING gives 1 and
		// an uninstalled feature gives 0.
		return (quickTuneState() != RiskLevel.SAFE && quickTuneState() != RiskLevel.UNKNOWN) ? 1 : 0;
	}
}
