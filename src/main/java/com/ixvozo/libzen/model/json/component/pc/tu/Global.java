/*
 * Builds one sub-header item keyed "globalState" from a severity, a notification count, a clamped
 * percentage, a fixed state of 0 and an index; getMessages returns the same content. The severity
 * code maps to a RiskLevel, and only WARNING yields one notification.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.SubHeaderComponentItem;

import java.util.HashMap;

public class Global extends Component {
	public Global() {	};

	final String id = "global";
	public Global$StaticData static_data;

	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		ret.put("globalState", new SubHeaderComponentItem(globalSeverity(), globalNumNotifications(), globalPercentage(),
				globalState(), globalIndex()));

		return ret;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}

	private Integer globalPercentage() {
		// Clamps to the range 0 to 100: -5 gives 0, 130 gives 100 and 42 stays 42.
		if (static_data.optimizedPercent < 0)
		{
			return 0;
		}
		else if (static_data.optimizedPercent > 100)
		{
			return 100;
		}
		else
		{
			return static_data.optimizedPercent;
		}
	}

	private Integer globalState() {
		return 0;
	}

	private RiskLevel globalSeverity() {

		RiskLevel ret;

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

	private int globalNumNotifications() {
		return (globalSeverity() == RiskLevel.WARNING) ? 1 : 0;
	}

	private Integer globalIndex() {
		// Index should be optimized percent
		return static_data.optimizedPercent;
	}

}
