/*
 * Exposes the duplicate finder's static data as one badge and two data entries. Each is tagged
 * with the same severity, computed from the state code. Only lastRunCleanedMBs is published;
 * totalCleanedMBs is not read here.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.Component;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class CleanerMacApp$ComponentObj$DuplicateFinder extends Component {
    public CleanerMacApp$ComponentObj$DuplicateFinder$StaticData static_data;

    final String id = "duplicateFinder";
    
    /**
     * Returns SAFE only when state equals 1, otherwise UNKNOWN; it is recomputed for each item.
     */
    private Severity duplicateFinderState() {
        return (static_data.state==1? Severity.SAFE: Severity.UNKNOWN);
    }
    /**
     * The badge index is fixed at 0.
     */
    private int duplicateFinderIndex() {
        return 0;
    }
    
    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("duplicateFinderState", new BadgeComponentItem(duplicateFinderState(), duplicateFinderIndex()));
        items.put("duplicateFinderLastRun", new DataComponentItem(duplicateFinderState(), static_data.lastRunTime));
        items.put("duplicateFinderAmountCleaned", new DataComponentItem(duplicateFinderState(), static_data.lastRunCleanedMBs));
        return items;
    }
}
