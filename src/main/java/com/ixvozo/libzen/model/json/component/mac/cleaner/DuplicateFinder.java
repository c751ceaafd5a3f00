/*
 * Builds the duplicate finder's display items: a state badge plus the last run time and the
 * megabytes cleaned on the last run. Each item carries the one risk level derived from the state.
 * getMessages returns the same map as getItems, and both read static_data without a null check.
 */
package com.ixvozo.libzen.model.json.component.mac.cleaner;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class DuplicateFinder extends Component {

    public static class StaticData
    {

        public double totalCleanedMBs;

        public double lastRunCleanedMBs;

        public int state;

        public String lastRunTime;

    }

	public StaticData static_data;

    final String id = "duplicateFinder";
	
	public DuplicateFinder() {
		
	}

    private RiskLevel duplicateFinderState() {

        // State 1 gives SAFE and every other value gives UNKNOWN, so no state value produces
        // DANGER here.
        return (static_data.state == 1) ? RiskLevel.SAFE: RiskLevel.UNKNOWN;
    }

    private int duplicateFinderIndex() {

        // The constant 0 keeps the badge index identical for SAFE and UNKNOWN.
        return 0;
    }

	@Override
	public HashMap<String, ComponentItem> getItems() {
		final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();

        items.put("duplicateFinderState", new BadgeComponentItem(duplicateFinderState(), duplicateFinderIndex(), static_data.state));

        items.put("duplicateFinderLastRun", new DataComponentItem(duplicateFinderState(), static_data.lastRunTime));

        // Reports lastRunCleanedMBs from the most recent run only; state 1 with 40.0 gives a SAFE
        // item carrying 40.0.
        items.put("duplicateFinderAmountCleaned", new DataComponentItem(duplicateFinderState(), static_data.lastRunCleanedMBs));


        return items;

	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}
}
