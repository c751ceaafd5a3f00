/*
 * Converts threat-scanner data into a definitions badge, a threats badge and a composite item
 * built from the raw scan and definition dates. The definitions status depends only on
 * virusDefinitionState. The threats badge combines whether lastScanDate parses with the size of
 * dynamic_data, and the composite item reuses the threats count.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.CompositeStatusItem;
import com.ixvozo.zen.utils.DateUtils;

import java.util.HashMap;
import java.util.List;

public class ThreatScanner extends Component{
	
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
		return (virusDefinitionState() == Severity.SAFE) ? 0 : 1;
	}

	private Severity virusDefinitionState() {
		// Only a state of exactly 100 is SAFE. Any other value, such as 50, is WARNING with index
		// 1.
		return (static_data.virusDefinitionState == 100) ? Severity.SAFE : Severity.WARNING;
	}
	
	private int threatsIndex() {
		// When threats are listed, the index is their count, so four items give 4. With no
		// threats, a scan date that did not parse gives 1, and otherwise the index is 0.
		return (dynamic_data != null && dynamic_data.size() > 0)  ? 
				dynamic_data.size() : 
					(threatsState() == Severity.WARNING ? 1 : 0);
	}
	
	private Severity threatsState() {
		// A scan date that parseDate cannot read takes priority over threats: the state is WARNING
		// even when dynamic_data holds items, although the index still shows their count.
		return (DateUtils.parseDate(static_data.lastScanDate) == null) ?
				Severity.WARNING :
					(
							(dynamic_data != null && dynamic_data.size() >0) ? 
									Severity.DANGER : Severity.SAFE
					);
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
