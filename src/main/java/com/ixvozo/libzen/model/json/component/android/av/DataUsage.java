/*
 * Ranks the parsed data-usage state into a RiskLevel and exposes it as one BadgeComponentItem
 * keyed "dataUsageState", and getMessages returns the same map.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

/**
 * JSON parsing object for dataUsageState component
 *
 * state <= 1 -> SAFE
 * state == 2 -> WARNING
 * otherwise -> DANGER
 */
public class DataUsage extends Component {

	final String id = "dataUsage";

	public StaticData static_data;
	
	public static class StaticData
	{
        public int state;
		public double MBOver;
        public double MBLeft;
	}

    private RiskLevel dataUsageState()
    {
        RiskLevel result = RiskLevel.SAFE;

        // The first test is <=, so zero and negative states are also SAFE; for example, -1 gives
        // SAFE, 2 gives WARNING, and 3 or 7 give DANGER.
        if( this.static_data.state <= 1 ) result = RiskLevel.SAFE;
        else if( this.static_data.state == 2 ) result = RiskLevel.WARNING;
        else result = RiskLevel.DANGER;

        return result ;
    }

    private int dataUsageIndex()
    {
        // WARNING and DANGER both give 1, so states 2 and 5 share index 1 and only SAFE gives 0.
        return dataUsageState() == RiskLevel.SAFE ? 0 : 1 ;
    }

	@Override
	public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
		// The raw state is passed last, after the derived RiskLevel and index.
		mapComponentItems.put( "dataUsageState", new BadgeComponentItem( dataUsageState(), dataUsageIndex(), this.static_data.state ));
		return mapComponentItems;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages()
	{
		return getItems();
	}

}
