/*
 * Base type for components that report their items and messages as maps keyed by name. Equality is
 * structural: two components are equal when they have exactly the same class and getItems returns
 * maps with the same keys and equal items. hashCode uses only the class name, so equal components
 * always hash alike.
 */
package com.ixvozo.libzen.model.json.component;

import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.HashMap;

public abstract class Component {
	
	public HashMap<String, ComponentItem> items;
	
	public abstract HashMap<String, ComponentItem> getItems();
	public abstract HashMap<String, ComponentItem> getMessages();
	
	/**
	 * Sums each item's percentage from the items field, not from getItems; an empty map gives 0.
	 */
	public int getPercentage(){
		int result = 0;
		for (String key:items.keySet()){
			ComponentItem item = items.get(key);
			result += item.getPercentage();
		}
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		return (obj instanceof Component) && equals((Component) obj);
	}

	@Override
	public int hashCode() {
		return getClass().getName().hashCode();
	}

	public boolean equals(Component component) {
		boolean result = true;
		
		// both must be of exactly the same class
		if (!(component.getClass().getName().equals(getClass().getName())))
			result = false;
		else if ((getItems() == null) && (component.getItems() == null)) {
			// Example: two instances of the same class whose getItems both return null are equal.
			result = true;
		} else if ((getItems() == null) && (component.getItems() != null)) {
			result = false;
		} else if ((getItems() != null) && (component.getItems() == null)) {
			result = false;
		} else if (getItems().size() != component.getItems().size()) {
			result = false;
		} else {
			// The sizes are equal here, so finding every key of this map in the other proves the
			// key sets match.
			for (String key : getItems().keySet()) {
				if (!(component.getItems().containsKey(key))) {
					result = false;
					break;
				}

				if (!(getItems().get(key).equals(component.getItems().get(key)))) {
					result = false;
					break;
				}
			}
		}

		return result;
	}	
}
