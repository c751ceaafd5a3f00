/*
 * Publishes the available cache megabytes as one data item whose severity reflects the threshold
 * flag.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.DataComponentItem;

import java.util.HashMap;

public class CacheCleaner extends Component {

    public CacheCleaner$StaticData static_data;
    /**
     * Any nonzero thresholdExceeded gives WARNING and 0 gives SAFE. state, autoClean and
     * lastCleanedMB are not consulted.
     */
    private Severity cacheCleanerState() {
        return (static_data.thresholdExceeded!=0? Severity.WARNING: Severity.SAFE);
    }

    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("cacheCleanerState", new DataComponentItem(cacheCleanerState(), static_data.availableMB));
        return items;
    }

}
