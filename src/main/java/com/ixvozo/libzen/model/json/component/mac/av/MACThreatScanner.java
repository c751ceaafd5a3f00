/*
 * Builds the display items for a Mac threat scanner from its static data. It makes two badges
 * whose risk level and index are fixed at SAFE and 0, and one composite item that pairs the last
 * scan date with the last definition update. getMessages returns the same freshly built map as
 * getItems, so static_data must be set before either is called.
 */
package com.ixvozo.libzen.model.json.component.mac.av;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.CompositeStatusItem;

import java.util.HashMap;

public class MACThreatScanner extends Component {

	/**
	 * Must be non-null before getItems runs, because both strings are passed straight into the
	 * composite item without checks.
	 */
	public StaticData static_data;

	public static class StaticData
	{
        public String lastVirusDefUpdate;
        public String lastScanDate;
	}
	
	private RiskLevel threatsState() {
		return RiskLevel.SAFE;
	}

	private int threatsIndex() {
		return 0;
	}

	private RiskLevel virusDefinitionState() {
		return RiskLevel.SAFE;
	}

	private int virusDefinitionIndex() {
		return 0;
	}

	@Override
	public HashMap<String, ComponentItem> getItems() {
		final HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();

        items.put("virusDefinitionState", new BadgeComponentItem(virusDefinitionState(), virusDefinitionIndex(), 0));

        items.put("threatsState", new BadgeComponentItem(threatsState(), threatsIndex(), 0));

        items.put("lastScanDate", new CompositeStatusItem(static_data.lastScanDate, static_data.lastVirusDefUpdate, threatsIndex()));

		return items;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}
}
