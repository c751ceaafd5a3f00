/*
 * Turns the SMS scanner's integer state and list of detected threats into one badge with a
 * severity, a notification count and a percentage. Any detected threat forces DANGER whatever the
 * state is. dynamic_data must be non-null, because its size is read directly.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;
import java.util.List;

public class SmsScanner extends Component {
	
	public static class StaticData {
		
		public int state;
	}
	
	public static class DynamicData {
		
		public String id;
	
		public String threatType;

		public String threatName;
	}

	public StaticData static_data;
	public List<DynamicData> dynamic_data;
	
	private int smsScannerNotifications() {
		return dynamic_data.size();
	}

	private int smsScannerPercentage() {
		// States 100 and 1 each contribute 10, and any other state contributes 0.
		return ((static_data.state == 100) || (static_data.state == 1)) ? 10 : 0;
	}
	
	private Severity smsScannerState() {
		// With no threats, state 100 is SAFE, 1 is NOT_SUPPORTED, and anything else is UNKNOWN.
		if (dynamic_data.size() > 0) {
			return Severity.DANGER;
		}
		else {
			return static_data.state == 100 ? Severity.SAFE : 
					(static_data.state == 1 ? Severity.NOT_SUPPORTED : Severity.UNKNOWN);
		}
	}

	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put(
			"smsScannerState", 
			new BadgeComponentItem(
					smsScannerState(),
					smsScannerNotifications(),
					smsScannerPercentage()
				)
			);
	
		return map;
	}
}
