/*
 * Maps battery static data to one badge showing either SAFE or DANGER.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class Battery extends Component {

    public Battery$StaticData static_data;
        
    /**
     * Prefers state and falls back to batteryHealth when state is -1. Only code 1 is SAFE, so both
     * fields at -1 yield DANGER.
     */
    private Severity batteryHealth() {
        int state;
        state=static_data.state!=-1? static_data.state: static_data.batteryHealth;
        return (state==1? Severity.SAFE: Severity.DANGER);
    }
    /**
     * DANGER selects badge index 1; SAFE selects index 0.
     */
    private int batteryHealthIndex() {
        return (batteryHealth() == Severity.DANGER? 1:0);
    }

    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("batteryHealth", new BadgeComponentItem(batteryHealth(), batteryHealthIndex()));
        return items;
    }

}
