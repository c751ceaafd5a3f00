/*
 * Publishes the cleaner's available amount as one data item.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class CNMCleaner extends Component {

    public CNMCleaner$StaticData static_data;
    
    /**
     * Returns SAFE whatever the static data holds, so the item's severity never varies.
     */
    private Severity cnmCleanerState() {
        return Severity.SAFE;
    }

    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("cnmCleanerState", new DataComponentItem(cnmCleanerState(), static_data.available));
        return items;
    }

}
