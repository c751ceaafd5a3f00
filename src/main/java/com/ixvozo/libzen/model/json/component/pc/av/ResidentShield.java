/*
 * Turns this feature's static data into a single badge keyed "residentshield". getSeverity falls
 * back to UNKNOWN when the feature is not installed, and the private helpers reuse that value for
 * both the badge level and its index.
 */
package com.ixvozo.libzen.model.json.component.pc.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class ResidentShield extends PCAntivirusComponent {
	public ResidentShield(){}

	final String id = "rs";

	@Override
	public RiskLevel getSeverity(){
		return (static_data.isInstalled) ? super.getSeverity() : RiskLevel.UNKNOWN;
	}

	@Override
	public HashMap<String, ComponentItem> getItems() {
		HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
		items.put("residentshield", new BadgeComponentItem( residentShieldState(), residentShieldIndex(), static_data.state));
		return items;
	}


	private RiskLevel residentShieldState(){
		return this.getSeverity();
	}

	private int residentShieldIndex(){
		// Each call to residentShieldState re-runs getSeverity; a parent severity of DANGER yields
		// 1, SAFE or UNKNOWN yields 0.
		return (residentShieldState() != RiskLevel.SAFE && residentShieldState() != RiskLevel.UNKNOWN)? 1 : 0;
	}

}
