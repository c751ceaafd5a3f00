/*
 * Component that reports one status from the last scan time, last update time and threat count
 * given to its constructor. On every call, getItems wraps them in a new CompositeStatusItem under
 * the key "appStatusItem", and getMessages returns that same single-entry map.
 */
package com.ixvozo.libzen.model.json.component;

import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.CompositeStatusItem;

import java.util.HashMap;

public class AppStatusComponent extends Component{
	protected String lastUpdateTime = null;
	protected String lastScanTime = null;
	protected int numThreatsFound = 0;

	/**
	 * Takes the scan time first and the update time second, the reverse of the field order.
	 */
	public AppStatusComponent(String lastScanTime, String lastUpdateTime, int numThreatsFound) {
		super();
		
		this.lastUpdateTime = lastUpdateTime;
		this.lastScanTime = lastScanTime;
		this.numThreatsFound = numThreatsFound;
		
	}

	@Override
	public HashMap<String, ComponentItem> getItems() {
		HashMap<String, ComponentItem> results = new HashMap<String, ComponentItem>();
		
		CompositeStatusItem appStatusItem = new CompositeStatusItem(lastScanTime, lastUpdateTime, numThreatsFound);
		results.put("appStatusItem", appStatusItem);
		return results;
	}
	
	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	}
}
