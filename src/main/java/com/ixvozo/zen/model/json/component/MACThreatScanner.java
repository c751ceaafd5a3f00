/*
 * Maps deserialized scanner data to three display items: a virus-definition badge, a threats badge
 * and a composite item that combines lastScanDate and lastVirusDefUpdate. The state and index
 * helpers return fixed values, SAFE and 0, so both badges stay the same whatever static_data or
 * dynamic_data hold. Only the composite item reads the deserialized dates.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.CompositeStatusItem;

import java.util.HashMap;
import java.util.List;

public class MACThreatScanner extends Component {
	
	public static class StaticData {
		public String virusDefVersion;
		
		public String lastVirusDefUpdate;
		
		public int virusDefinitionState;
		
		public String lastScanDate;
	}

	public static class Item {
		public int settingProblemType;
		
		public String threatName;
		
		public int threatType;
		
		public int id;
	}
	
	public StaticData static_data;
	public List<Item> dynamic_data;

	private int virusDefinitionIndex() {
		return 0;
	}

	private Severity virusDefinitionState() {
		return Severity.SAFE;
	}
	
	private int threatsIndex() {
		return 0;
	}
	
	private Severity threatsState() {
		return Severity.SAFE;
	}
	
	@Override
	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put(
			"virusDefinitionState", 
			new BadgeComponentItem(
					virusDefinitionState(),
					virusDefinitionIndex()
				)
			);
		
		map.put(
			"threatsState", 
			new BadgeComponentItem(
					threatsState(),
					threatsIndex()
				)
			);
		
		// The composite item takes the raw date strings without parsing them, and it carries the
		// same count as the threats badge.
		map.put(
				"lastScanDate", 
				new CompositeStatusItem(
						static_data.lastScanDate, 
						static_data.lastVirusDefUpdate , 
						threatsIndex()
					)
				);
	
		return map;
	}
}
