/*
 * Component that contributes no display content: getItems returns a new empty map on each call,
 * and getMessages returns whatever getItems gives, so both are empty.
 */
package com.ixvozo.libzen.model.json.component.pc.installer;

import com.ixvozo.libzen.model.json.component.PCComponent;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class Setup extends PCComponent {

	public Setup(){};

	final String id = "setup";

	@Override
	public HashMap<String, ComponentItem> getItems() {
		return new HashMap<String, ComponentItem>();
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	};

}
