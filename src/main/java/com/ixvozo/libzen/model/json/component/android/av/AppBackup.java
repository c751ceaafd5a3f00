/*
 * Maps the single parsed backup state to one BadgeComponentItem keyed "appBackupState", and
 * getItems and getMessages return the same map. Any nonzero state, negatives included, is SAFE,
 * and 0 is UNKNOWN rather than a warning.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

/**
 * JSON parsing object for appBackupState component
 *
 * If state == 0 , app backup is not performed
 * else app backup is performed
 */
public class AppBackup extends Component {

    final String id = "appBackup";

    public StaticData static_data;

    public static class StaticData
    {
        public int state;
    }

    private RiskLevel appBackupState()
    {
        return this.static_data.state == 0 ? RiskLevel.UNKNOWN : RiskLevel.SAFE ;
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
        // Uses the three-argument constructor, so no 15-or-0 value is passed as in other badges,
        // and the index stays 0 whatever the state.
        mapComponentItems.put( "appBackupState", new BadgeComponentItem( appBackupState(), 0, this.static_data.state ));
        return mapComponentItems;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages()
    {
        return getItems();
    }
}
