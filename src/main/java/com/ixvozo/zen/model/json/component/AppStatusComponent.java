/*
 * Packs the scan time, update time and threat count, supplied at construction, into one composite
 * status item.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.CompositeStatusItem;

import java.util.HashMap;

public class AppStatusComponent extends Component {

    protected String lastUpdateTime = null;
    protected String lastScanTime = null;
    protected int numThreatsFound = 0;
    
    /**
     * Takes the scan time before the update time and passes them to CompositeStatusItem in that
     * same order. Swapping the arguments here would swap them in the item.
     */
    public AppStatusComponent(String scanTime, String updateTime, int threatsFound) {
        super();
        lastUpdateTime = updateTime;
        lastScanTime = scanTime;
        numThreatsFound = threatsFound;
    }
    
    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("appStatusItem", new CompositeStatusItem(lastScanTime, lastUpdateTime, numThreatsFound));
        return items;
    }

}
