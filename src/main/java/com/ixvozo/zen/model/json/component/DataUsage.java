/*
 * Converts data usage codes into one badge item with a severity and an index.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.status.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class DataUsage extends Component {

    public DataUsage$StaticData static_data;
    
    /**
     * Uses state unless it is -1, then quotaState. Codes up to 1 are SAFE, 2 is WARNING and higher
     * codes are DANGER, so both fields at -1 give SAFE. Example: state=-1 and quotaState=3 give
     * DANGER.
     */
    private Severity dataUsageState() {
        int state = static_data.state!=-1? static_data.state: static_data.quotaState;
        return  ((state<=1? Severity.SAFE: (state==2)? Severity.WARNING:Severity.DANGER));
    }
    
    /**
     * Any severity other than SAFE selects index 1.
     */
    private int dataUsageIndex() {
        return (dataUsageState() == Severity.SAFE? 0:1);
    }
        
    @Override
    public HashMap<String, ComponentItem> getItems() {
        HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
        items.put("dataUsageState", new BadgeComponentItem(dataUsageState(), dataUsageIndex()));
        return items;
    }

}
