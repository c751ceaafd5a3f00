/*
 * Produces three display items for a disk cleaner from its static data: a state badge, the last
 * run time and the megabytes cleaned on that run. All three are tagged with the risk level derived
 * from the state. diskCleanerState is recomputed for each item but reads the same field, so the
 * three items agree within one call.
 */
package com.ixvozo.libzen.model.json.component.mac.cleaner;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class DiskCleaner extends Component {

    public static class StaticData
    {
        public int state;

        public String lastRunTime;

        public double lastRunCleanedMBs;

    }

	public StaticData static_data;

    final String id = "diskCleaner";
	
	public DiskCleaner() {
		
	}

    private RiskLevel diskCleanerState() {

        // State 1 reads as SAFE; any other value, including an unset 0, is UNKNOWN.
        return (static_data.state == 1) ? RiskLevel.SAFE: RiskLevel.UNKNOWN;
    }

    private int diskCleanerIndex() {

        return 0;
    }

	@Override
	public HashMap<String, ComponentItem> getItems() {
		final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();

        items.put("diskCleanerState", new BadgeComponentItem(diskCleanerState(), diskCleanerIndex(), static_data.state));

        items.put("diskCleanerLastRun", new DataComponentItem(diskCleanerState(), static_data.lastRunTime));

        // lastRunCleanedMBs is a double such as 12.5; with state 1 it is tagged SAFE, and with
        // state 0 it is tagged UNKNOWN.
        items.put("diskCleanerAmountCleaned", new DataComponentItem(diskCleanerState(), static_data.lastRunCleanedMBs));


        return items;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}
}
