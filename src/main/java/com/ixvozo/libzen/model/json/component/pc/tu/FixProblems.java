/*
 * Maps static data into one two-column item keyed "fixproblemsState", and getMessages returns the
 * same content. The numeric severity code becomes a RiskLevel, which also sets a notification
 * count of 1 for WARNING and 0 otherwise; state and foundItems pass through as the item's state
 * and index.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.TwoColumnsComponentItem;

import java.util.HashMap;

public class FixProblems extends Component {
	public FixProblems() {}

	final String id = "fixproblems";
	public FixProblems$StaticData static_data;

	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		ret.put("fixproblemsState", new TwoColumnsComponentItem(fixproblemsSeverity(), fixproblemsNumNotifications(), 0, fixproblemsState(),fixproblemsIndex()));
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getMessages(){ return getItems(); }

	private RiskLevel fixproblemsSeverity(){
		RiskLevel ret;
		// Code 1 maps to UNKNOWN, 2 to WARNING, and any other value, such as 0 or 7, to SAFE.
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

	private int fixproblemsNumNotifications(){
		return (fixproblemsSeverity() == RiskLevel.WARNING) ? 1 : 0;
	}

	private Integer fixproblemsState(){
		return static_data.state;
	}

	private Integer fixproblemsIndex(){
		return static_data.foundItems;
	};
}
