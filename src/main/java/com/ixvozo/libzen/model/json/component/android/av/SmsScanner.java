/*
 * Combines the dynamic threat list with the static state to build one BadgeComponentItem keyed
 * "smsScannerState", and getMessages returns the same map. dynamic_data must be non-null, because
 * its size is read without a check.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;
import java.util.List;

/**
 * JSON parsing object for smsScannerState component
 *
 * If threats are reported, the state is DANGER
 * else it follows the static state (100 -> SAFE, 1 -> NOT_SUPPORTED, otherwise UNKNOWN)
 */
public class SmsScanner extends Component {

    final String id = "smsScanner";

    public List<DynamicData> dynamic_data;

    public StaticData static_data;

    public static class StaticData
    {
        public int state;
    }

    public static class DynamicData
    {
        public String id;
        public String threatName;
        public int threatType;
    }

    private RiskLevel smsScannerState()
    {
        // Reported threats take priority over the static code: with two entries and state 100 the
        // result is DANGER.
        return dynamic_data.size() > 0 ? RiskLevel.DANGER : this.static_data.state == 100 ? RiskLevel.SAFE : this.static_data.state == 1 ? RiskLevel.NOT_SUPPORTED : RiskLevel.UNKNOWN;
    }

    private int smsScannerNotifications()
    {
        // The number of reported threats goes into the index position, so three entries give 3.
        return dynamic_data.size();
    }

    private int smsScannerPercentage()
    {
        // Depends only on the static state, not on threats: state 100 with threats present still
        // gives 10, state 1 also gives 10, and 0 gives 0.
        return this.static_data.state == 100 || this.static_data.state == 1 ? 10 : 0 ;
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
        // This is the only badge here whose index grows with a list size rather than being 0 or 1.
        mapComponentItems.put( "smsScannerState", new BadgeComponentItem( smsScannerState(), smsScannerNotifications(), smsScannerPercentage(), this.static_data.state ));
        return mapComponentItems;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages()
    {
        return getItems();
    }

}
