/*
 * Turns the disk cleaner's static data into three named items: one badge and two data entries. All
 * three carry the same severity, which comes from the state code. getItems builds a new map on
 * each call and reads static_data each time, so that field must be set first.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.Component;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class CleanerMacApp$ComponentObj$DiskCleaner extends Component {
    public CleanerMacApp$ComponentObj$DiskCleaner$StaticData static_data;

    final String id = "diskCleaner";
    
    /**
     * State code 1 maps to SAFE. Any other value maps to UNKNOWN, including the int default 0 when
     * the field was never set.
     */
    private Severity diskCleanerState() {
        return (static_data.state==1? Severity.SAFE: Severity.UNKNOWN);
    }
    /**
     * The badge index is always 0, whatever the state.
     */
    private int diskCleanerIndex() {
        return 0;
    }
    
    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("diskCleanerState", new BadgeComponentItem(diskCleanerState(), diskCleanerIndex()));
        items.put("diskCleanerLastRun", new DataComponentItem(diskCleanerState(), static_data.lastRunTime));
        items.put("diskCleanerAmountCleaned", new DataComponentItem(diskCleanerState(), static_data.lastRunCleanedMBs));
        return items;
    }
}
