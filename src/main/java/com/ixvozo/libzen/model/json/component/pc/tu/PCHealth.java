/*
 * Summarizes health issues as one badge and lists each issue as its own message. The badge uses
 * the parent's state with an index counting entries in dynamic_data, and getMessages keys each
 * issue's badge by issueId, marking severity 1 as WARNING and any other as DANGER.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;
import java.util.List;

public class PCHealth extends PCComponent {
	public PCHealth() {}

	final String id = "pchealth";
	public List<PCHealth$DynamicData> dynamic_data;

	@Override
	protected int getIndex() {
		int ret = 0;
		// SAFE gives 0; otherwise the issue count with a floor of 1, so an empty or null list
		// gives 1 and three issues give 3.
		if (this.getState() != RiskLevel.SAFE) {
			ret = 1;
			try {
				ret = Math.max(dynamic_data.size(),1);
			} catch (NullPointerException e) { }
		}
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		BadgeComponentItem badgeItem = new BadgeComponentItem(this.getState(),this.getIndex(), static_data.state);
		ret.put("pcHealthState", badgeItem);
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getMessages(){
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();

		for(PCHealth$DynamicData data:dynamic_data){
			BadgeComponentItem badgeItem = new BadgeComponentItem((data.issueSeverity == 1) ? RiskLevel.WARNING : RiskLevel.DANGER,1,data.issueId);

			if(data.type == 2)
				badgeItem.setInfo(data.info);

			// Issues sharing an issueId share a key, so a later one replaces the earlier.
			ret.put("pcHealthState_problem_"+data.issueId,badgeItem);
		}

		return ret;
	};
}
