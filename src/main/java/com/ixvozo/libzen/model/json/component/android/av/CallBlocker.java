/*
 * Wraps the parsed call-blocker state in one BadgeComponentItem keyed "callBlockerState", returned
 * by both getItems and getMessages.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

/**
 * JSON parsing object for callBlockerState component
 *
 * The badge is always SAFE; the raw state is passed on.
 */
public class CallBlocker extends Component {

    final String id = "callBlocker";

    public StaticData static_data;

    public static class StaticData
    {
        public int state;
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
        // The state value is never inspected: RiskLevel and index are constants, so even 0 or -1
        // gives a badge with index 0.
        mapComponentItems.put( "callBlockerState", new BadgeComponentItem( RiskLevel.SAFE, 0, this.static_data.state ));
        return mapComponentItems;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages()
    {
        return getItems();
    }
}
