/*
 * Exposes app backup status as a single badge item at index 0. getItems builds a new map on each
 * call.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class AppBackup extends Component {
    /**
     * State 0 maps to UNKNOWN; every other code maps to SAFE, including negative ones.
     */
    private Severity appBackupState() {
        return (static_data.state==0? Severity.UNKNOWN: Severity.SAFE);
    }
    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("appBackupState", new BadgeComponentItem(appBackupState(), 0));
        return items;
    }

    public AppBackup$StaticData static_data;
    
}
