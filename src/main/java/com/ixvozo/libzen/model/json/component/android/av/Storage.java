/*
 * Maps the parsed storage state to one BadgeComponentItem keyed "storageState", and getMessages
 * returns the same map as getItems.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

/**
 * JSON parsing object for storageState component
 *
 * If state == 100 , storage is OK
 * else storage state is not ok
 */
public class Storage extends Component {

	final String id = "storage";

    public StaticData static_data;

	public static class StaticData
	{
		public int state;
        public double MBLeft;
	}
	
	private RiskLevel storageState()
    {
        // Only exactly 100 is SAFE, and any other value, such as 99 or 0, is DANGER with no middle
        // level.
        return this.static_data.state == 100 ? RiskLevel.SAFE : RiskLevel.DANGER ;
    }

    private int storageIndex()
    {
        // Derived from the RiskLevel, so the index is 1 whenever the state is not 100.
        return storageState() == RiskLevel.DANGER ? 1 : 0 ;
    }

	@Override
	public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
		// The raw state is passed last, after the derived RiskLevel and index.
		mapComponentItems.put( "storageState", new BadgeComponentItem( storageState(), storageIndex(), this.static_data.state ));
		return mapComponentItems;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages()
	{
		return getItems();
	}
}
