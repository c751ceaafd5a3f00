/*
 * Describes an app-uninstaller component whose item and message maps are both empty. Its static
 * data carries only a count of removed apps.
 */
package com.ixvozo.libzen.model.json.component.android.cleaner;

import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public class AppUninstaller extends Component {
	
	public StaticData static_data;
	final String id = "appUninstaller";
	
	@Override
	public HashMap<String, ComponentItem> getItems() {
		// A fresh empty map is built on each call, and getMessages returns the same empty result.
		HashMap<String, ComponentItem> map = new HashMap<String, ComponentItem>();
		return map;
	}

	@Override
	public HashMap<String, ComponentItem> getMessages() {
		return getItems();		
	}
	
	public static class StaticData {
		public int appsRemoved;
	}

}
