/*
 * Maps static data into one two-column item keyed "speedupState", and getMessages returns the same
 * content. The severity code becomes a RiskLevel that also sets the notification count, while
 * state and foundItems pass through as the item's state and index.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.TwoColumnsComponentItem;

import java.util.HashMap;

public class SpeedUp extends Component {
	public SpeedUp() {}

	final String id = "speedup";
	public SpeedUp$StaticData static_data;

	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		ret.put("speedupState", new TwoColumnsComponentItem(speedupSeverity(), speedupNumNotifications(), 0, speedupState(), speedupIndex()));
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getMessages(){ return getItems(); }

	private RiskLevel speedupSeverity(){
		RiskLevel ret;
		// 1 maps to UNKNOWN and 2 to WARNING; any other code falls to SAFE, so only code 2
		// produces a notification.
		switch (static_data.severity) {
		case 1:
			ret = RiskLevel.UNKNOWN;
			break;
		case 2:
			ret = RiskLevel.WARNING;
			break;
		default:
			ret = RiskLevel.SAFE;
		}
		return ret;
	}

	private int speedupNumNotifications(){
		return (speedupSeverity() == RiskLevel.WARNING)? 1 : 0;
	}

	private Integer speedupState() {
		return static_data.state;
	}

	private Integer speedupIndex(){
		return static_data.foundItems;
	};
}
