/*
 * Maps the parsed app-locker state to one BadgeComponentItem keyed "appLockerState", and
 * getMessages returns the same map as getItems.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

/**
 * JSON parsing object for appLockerState component
 *
 * If state == 100 , app locker is protected
 * else app locker is not protected
 */
public class AppLocker extends Component {

    final String id = "appLocker";

    public StaticData static_data;

    public static class StaticData
    {
        public int state;
    }

    private RiskLevel appLockerState()
    {
        // Only exactly 100 is SAFE, and every other value, 0 included, is UNKNOWN rather than a
        // warning.
        return this.static_data.state == 100 ? RiskLevel.SAFE : RiskLevel.UNKNOWN ;
    }

    private int appLockerPercentage()
    {
        // State 100 yields 15 and anything else yields 0, so this value changes together with the
        // RiskLevel above.
        return appLockerState() == RiskLevel.SAFE ? 15 : 0 ;
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
        // The index argument is fixed at 0, so an unprotected locker adds no count even though its
        // state is UNKNOWN.
        mapComponentItems.put( "appLockerState", new BadgeComponentItem( appLockerState(), 0, appLockerPercentage(), this.static_data.state ));
        return mapComponentItems;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages()
    {
        return getItems();
    }
}
