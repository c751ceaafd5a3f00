/*
 * Converts the parsed battery health code into one BadgeComponentItem keyed "batteryHealth",
 * shared by getItems and getMessages.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

/**
 * JSON parsing object for batteryHealth component
 *
 * If batteryHealth == 1 , battery is OK
 * else battery state is not ok
 */

public class Battery extends Component {

    final String id = "battery";

    public StaticData static_data;

    public static class StaticData
    {
        public int batteryHealth;
    }

    private RiskLevel batteryHealth()
    {
        // The test is strict equality: 1 is SAFE and every other code, 0 or 2 alike, is DANGER,
        // with no UNKNOWN case.
        return this.static_data.batteryHealth == 1 ? RiskLevel.SAFE : RiskLevel.DANGER ;
    }

    private int batteryHealthIndex()
    {
        // Derived from the RiskLevel, so it is 1 exactly when the state is DANGER; for example,
        // health 3 gives DANGER and index 1.
        return batteryHealth() == RiskLevel.DANGER ? 1 : 0 ;
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
        // The raw code is passed last, so the original value travels alongside the derived badge.
        mapComponentItems.put( "batteryHealth", new BadgeComponentItem( batteryHealth(), batteryHealthIndex(), this.static_data.batteryHealth ));
        return mapComponentItems;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages()
    {
        return getItems();
    }
}
