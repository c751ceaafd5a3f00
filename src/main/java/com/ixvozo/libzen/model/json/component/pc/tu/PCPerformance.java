/*
 * Reports performance issues as one summary badge plus one message badge per issue. The summary
 * index counts entries in dynamic_data whenever the parent's state is not SAFE, and each message
 * badge is WARNING for severity 1, DANGER otherwise, keyed by its issueId.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;
import java.util.List;

public class PCPerformance extends PCComponent {
	public PCPerformance() {}

	final String id = "pcperformance";
	public List<PCPerformance$DynamicData> dynamic_data;

	@Override
	protected int getIndex() {
		// Starting at 1 keeps the result at 1 when the list is null and the size call throws; an
		// empty list also gives 1, five issues give 5.
		int ret = 1;
		if (this.getState() != RiskLevel.SAFE) {
			try {
				ret = Math.max(dynamic_data.size(),1);
			} catch (NullPointerException e) { }
		}
		else
		{
			ret = 0;
		}
		return ret;
	}
	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		BadgeComponentItem badgeItem = new BadgeComponentItem(this.getState(),this.getIndex(), static_data.state);
		ret.put("pcPerformanceState", badgeItem);
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getMessages(){
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();

		for(PCPerformance$DynamicData data:dynamic_data){
			BadgeComponentItem badgeItem = new BadgeComponentItem((data.issueSeverity == 1) ? RiskLevel.WARNING : RiskLevel.DANGER,1,data.issueId);

			// Only type 2 issues attach their info text to the badge.
			if(data.type == 2)
				badgeItem.setInfo(data.info);

			ret.put("pcPerformanceState_problem_"+data.issueId,badgeItem);
		}

		return ret;
	};
}
