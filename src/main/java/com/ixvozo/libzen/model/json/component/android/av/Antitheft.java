/*
 * Turns the parsed anti-theft static_data integers into a map of display items keyed by state
 * name. The master state becomes a RegisteredItem that also carries the account name from the
 * application settings. The camera-trap and SIM-lock codes each become a BadgeComponentItem with a
 * RiskLevel, a fixed 0, a value of 15 or 0 and the raw code. getMessages returns the same map as
 * getItems, and static_data must be set before either runs.
 */
package com.ixvozo.libzen.model.json.component.android.av;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.RegisteredItem;

import java.util.HashMap;

/**
 * JSON parsing object for antiTheftState component
 *
 * If state == 0 , Antitheft is Off.
 * deviceSIMLockState is translated as follows:
 *      § 100 -> SAFE
 *      § 1 -> NOT_SUPPORTED
 *      § otherwise -> UNKNOWN
 *
 * cameraTrapState is translated as follows:
 *      § 100 -> SAFE
 *      § 1 -> NOT_SUPPORTED
 *      § otherwise -> UNKNOWN
 */
public class Antitheft extends Component {
    final String id = "antitheft";

    public StaticData static_data;

	public static class StaticData
	{
        public int state;
        public int deviceSIMLockState;
        public int cameraTrapState;
	}

    private RiskLevel antiTheftState()
    {
        // Only 0 counts as off, so any other value, including -1, yields SAFE.
        return this.static_data.state == 0 ? RiskLevel.WARNING : RiskLevel.SAFE ;
    }

    private int antiTheftIndex()
    {
        return antiTheftState() == RiskLevel.SAFE ? 0 : 1 ;
    }

    private RiskLevel deviceSIMLockState()
    {
        RiskLevel result = RiskLevel.UNKNOWN;

        if( this.static_data.deviceSIMLockState == 100 )
        {
            result = RiskLevel.SAFE;
        }
        else if( this.static_data.deviceSIMLockState == 1 )
        {
            result = RiskLevel.NOT_SUPPORTED;
        }

        return result;
    }

    private RiskLevel cameraTrapState()
    {
        RiskLevel result = RiskLevel.UNKNOWN;

        if( this.static_data.cameraTrapState == 100 )
        {
            result = RiskLevel.SAFE;
        }
        else if( this.static_data.cameraTrapState == 1 )
        {
            result = RiskLevel.NOT_SUPPORTED;
        }

        return result;
    }

    private int cameraTrapPercentage()
    {
        // Example: code 1 maps to NOT_SUPPORTED and still yields 15, the same as 100, while any
        // other code such as 0 or 50 yields 0.
        return cameraTrapState() == RiskLevel.SAFE || cameraTrapState() == RiskLevel.NOT_SUPPORTED ? 15 : 0 ;
    }
    private int deviceSIMLockPercentage()
    {
        // Uses the same rule as the camera trap: codes 100 and 1 both give 15, and everything else
        // gives 0.
        return deviceSIMLockState() == RiskLevel.SAFE || deviceSIMLockState() == RiskLevel.NOT_SUPPORTED ? 15 : 0;
    }

	@Override
	public HashMap<String, ComponentItem> getItems()
	{
        // a state of -1 is passed on as 99999
        int backendState = this.static_data.state != -1 ? this.static_data.state : 99999;

		HashMap<String, ComponentItem> mapComponentItems = new HashMap<String, ComponentItem>();
		// The boolean is true for any state but 0, so an input of -1 gives true while backendState
		// carries 99999.
		mapComponentItems.put( "antiTheftState", new RegisteredItem( antiTheftState() == RiskLevel.SAFE, AVGZenApplication.getAppSettings().getAccountName(), backendState ));
        mapComponentItems.put( "cameraTrapState",
                               new BadgeComponentItem( cameraTrapState(), 0, cameraTrapPercentage(), this.static_data.cameraTrapState));
        mapComponentItems.put( "deviceSIMLockState",
                               new BadgeComponentItem( deviceSIMLockState(), 0, deviceSIMLockPercentage(), this.static_data.deviceSIMLockState ));
		return mapComponentItems;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages()
	{
		return getItems();
	}
}
