/*
 * Exposes the component's integer state as one single-line item under the key "state". getMessages
 * returns the same content as getItems, rebuilt on each call.
 */
package com.ixvozo.libzen.model.json.component.pc.safesurf;

import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;
import com.ixvozo.libzen.model.json.component.item.SingleLineComponentItem;

import java.util.HashMap;

public class Global extends Component {
	public Global() {}

	final String id = "global";
	public Global$StaticData static_data;

	@Override public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> ret = new HashMap<String, ComponentItem>();
		// static_data must be assigned before this runs, since its state is read directly.
		ret.put("state", new SingleLineComponentItem(static_data.state));
		return ret;
	}

	@Override public HashMap<String, ComponentItem> getMessages() {
		return getItems();
	};
}
