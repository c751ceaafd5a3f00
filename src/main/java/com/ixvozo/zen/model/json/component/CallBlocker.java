/*
 * Publishes a single call blocker badge.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class CallBlocker extends Component {

    public CallBlocker$StaticData static_data;
    
    @Override
    public HashMap<String, ComponentItem> getItems() {
        // Severity is fixed at SAFE with index 0, independent of static_data, so the item is
        // identical on every call.
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("callBlockerState", new BadgeComponentItem(Severity.SAFE, 0));
        return items;
    }

}
