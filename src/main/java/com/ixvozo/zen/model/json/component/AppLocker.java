/*
 * Turns the app locker state code into one badge item that carries a severity and a percentage
 * share.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class AppLocker extends Component {

    public AppLocker$StaticData static_data;
    
    /**
     * Only code 100 is SAFE; every other value, including the default 0, is UNKNOWN.
     */
    private Severity appLockerState() {
        return (static_data.state==100? Severity.SAFE: Severity.UNKNOWN);
    }
    /**
     * SAFE contributes 15 points, as Antitheft's badges do; UNKNOWN contributes 0.
     */
    private int appLockerPercentage() {
        return (appLockerState() == Severity.SAFE? 15:0);
    }

    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("appLockerState", new BadgeComponentItem(appLockerState(), 0, appLockerPercentage()));
        return items;
    }

}
