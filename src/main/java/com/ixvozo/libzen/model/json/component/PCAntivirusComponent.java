/*
 * Antivirus component read with static and local data. getItems and getMessages return null, so
 * Component.equals treats any two instances as equal. getSeverity maps the static severity code to
 * a RiskLevel.
 */
package com.ixvozo.libzen.model.json.component;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class PCAntivirusComponent extends Component{

	public PCAntivirusComponentStaticData static_data;
	public PCAntivirusComponentLocalData local_data;
	
	@Override
	public HashMap<String, ComponentItem> getItems() {
		return null;
	}
	
	@Override
	public HashMap<String, ComponentItem> getMessages() {
		
		return getItems();
	}
	
	public int getGroupID(){
		return static_data.groupID;
	}
	
	/**
	 * Any exception in the lookup, including one from a null static_data, yields
	 * RiskLevel.UNKNOWN.
	 */
	public RiskLevel getSeverity(){
		RiskLevel ret;
		try {
			Integer sevInt = static_data.severity;
			// a warning is reported as danger
			if (sevInt == 10)
				sevInt = 20;
			ret = RiskLevel.fromValue(sevInt);
		} catch (Exception e) {
			ret = RiskLevel.UNKNOWN;
		}
		return ret;
		
	}
}
