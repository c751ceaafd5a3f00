/*
 * Maps scan status data into two display items: a badge for the entire-scan state and a date item
 * that receives the last scan time as its raw string. getMessages reuses getItems, and both need
 * static_data set first.
 */
package com.ixvozo.libzen.model.json.component.mac.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.DateComponentItem;

import java.util.HashMap;

public class Scans extends Component {

    public static class StaticData {
        public int state;

        public String lastScanTime;


    }

    public StaticData static_data;

    final String id = "scans";

    public Scans() {

    }

    private RiskLevel entireScannedState() {


        // State 1 is the only SAFE value; anything else, including the default 0, reads as UNKNOWN
        // rather than DANGER.
        return (static_data.state == 1) ? RiskLevel.SAFE : RiskLevel.UNKNOWN;
    }

    private int entireScannedIndex() {
        // Always 0, so the badge index is the same for SAFE and UNKNOWN.
        return 0;
    }


    @Override
    public HashMap<String, ComponentItem> getItems() {
        final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("entireScannedState", new BadgeComponentItem(entireScannedState(), entireScannedIndex(), static_data.state));

        items.put("lastScanTimeDate", new DateComponentItem("LastScanTimeDate", static_data.lastScanTime));


        return items;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages() {
        return getItems();
    }
}
