/*
 * Builds one web-scanner badge from the integer state: 100 gives SAFE with a percentage of 10, and
 * anything else gives UNKNOWN with 0. The index is fixed at 0 in both cases, and the percentage is
 * derived from the severity rather than from reading the state again.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class WebScanner extends Component {
	
	
	public static class StaticData {
		
		public int state;
	}

	public StaticData static_data;
	
	private int webScannerIndex() {
		return 0;
	}
	
	private Severity webScannerState() {
		return static_data.state == 100 ? Severity.SAFE : Severity.UNKNOWN;
	}

	private int webScannerPercentage() {
		return (webScannerState() == Severity.SAFE) ? 10 : 0;
	}
	
	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put(
			"webScannerState", 
			new BadgeComponentItem(
					webScannerState(),
					webScannerIndex(),
					webScannerPercentage()
				)
			);
	
		return map;
	}
}
