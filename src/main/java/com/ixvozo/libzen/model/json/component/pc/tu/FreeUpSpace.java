/*
 * Builds one two-column item keyed "freeupspaceState" from static data, and getMessages returns
 * the same content. The severity code is turned into a RiskLevel that also decides a notification
 * count, state passes through unchanged, and the found size is rendered as text to serve as the
 * index.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.appsupport.FormatUtils;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.TwoColumnsComponentItem;

import java.util.HashMap;

public class FreeUpSpace extends Component {
	public FreeUpSpace() {}

	final String id = "freeupspace";
	public FreeUpSpace$StaticData static_data;

	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		ret.put("freeupspaceState", new TwoColumnsComponentItem(freeupspaceSeverity(), freeupspaceNumNotifications(), 0, freeupspaceState(), freeupspaceIndex()));
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getMessages(){ return getItems(); }

	private RiskLevel freeupspaceSeverity(){
		RiskLevel ret;
		// 1 gives UNKNOWN, 2 gives WARNING, every other code gives SAFE; only WARNING makes the
		// notification count 1.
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

	private int freeupspaceNumNotifications(){
		return (freeupspaceSeverity() == RiskLevel.WARNING) ? 1 : 0;
	}

	private Integer freeupspaceState(){
		return static_data.state;
	}

	private String freeupspaceIndex(){
		// foundSize is a long, so values past the int range reach FormatUtils.formatBytes without
		// truncation; the returned string becomes the item's index.
		return FormatUtils.formatBytes(static_data.foundSize);
	};
}
