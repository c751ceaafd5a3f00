/*
 * Maps the parsed web-scanner state to one BadgeComponentItem keyed "webScannerState", and
 * getMessages returns the same map as getItems.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

/**
 * JSON parsing object for webScannerComponent
 *
 * If state == 100 , web scanner is SAFE
 * else its state is UNKNOWN
 */
public class WebScanner extends Component {

    final String id = "webScanner";

    public StaticData static_data;

    public static class StaticData
    {
        public int state;
    }

    private RiskLevel webScannerState()
    {
        return this.static_data.state == 100 ? RiskLevel.SAFE : RiskLevel.UNKNOWN;
    }

    private int webScannerIndex()
    {
        // A constant 0, so no web-scanner state ever adds to the index, even when the state is
        // UNKNOWN.
        return 0;
    }

    private int webScannerPercentage()
    {
        // Example: state 100 gives SAFE and 10, while any other value, such as 1, gives UNKNOWN
        // and 0, unlike SmsScanner where 1 still earns 10.
        return webScannerState() == RiskLevel.SAFE ? 10 : 0 ;
    }

    @Override
    public HashMap<String, ComponentItem> getItems()
    {
        HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
        // The raw state is passed last, so callers see the original code next to the derived
        // RiskLevel.
        mapComponentItems.put( "webScannerState", new BadgeComponentItem( webScannerState(), webScannerIndex(), webScannerPercentage(), this.static_data.state ));
        return mapComponentItems;
    }

    @Override
    public HashMap<String, ComponentItem> getMessages()
    {
        return getItems();
    }
}
