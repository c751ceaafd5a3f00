/*
 * Holds deserialized antivirus status strings, each defaulting to empty text, and exposes severity
 * and group ID in normalized form. It supplies no items, so getItems returns null.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class PCAntivirusComponent extends Component {
	
	public static class StaticData {
		
		public String action = "";
		
		public String groupID = "";
		
		public String isInstalled = "";
		
		public String isLicensed = "";
		
		public String severity = "";
		
		public String state = "";
		
		public String lastUpdateTime = null;
	}
	
	public static class LocalData {
		public String guiPath;
	}

	public StaticData static_data;
	public LocalData local_data;
	
	public HashMap<String, ComponentItem> getItems() {
		return null;
	}
	
	/**
	 * Parses severity as an integer and maps 10 to 20. Non-numeric or null text falls back to the
	 * ordinal of Severity.UNKNOWN.
	 */
	public Integer getSeverity() {
		
		Integer num;
		try {
			num = Integer.valueOf(static_data.severity);
			if (num == 10) {
				num = 20;
			}
	    } catch(NumberFormatException e) {  
	    	num = Severity.UNKNOWN.ordinal();
	    }
		
		return num;
	}
	
	public String getGroupID() {
		
		return static_data.groupID == null ? "" : static_data.groupID;
	}
}
