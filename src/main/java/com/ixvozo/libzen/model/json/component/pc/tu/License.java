/*
 * Component that yields no display content: getItems and getMessages each build a new empty map
 * per call, so a caller adding to one result does not affect later calls.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.model.json.component.PCComponent;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class License extends PCComponent {
	public License(){};

	final String id = "license";

	@Override
	public HashMap<String, ComponentItem> getItems() {
		return new HashMap<String, ComponentItem>();
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return new HashMap<String, ComponentItem>();
	};

}
