/*
 * Base for component items: a percentage that defaults to 0, plus an equals overload that concrete
 * subclasses define.
 */
package com.ixvozo.zen.model.json.component.item;

public abstract class ComponentItem {

	protected int percentage = 0;

	//------------------------------------------------------------------------------
	
	public abstract boolean equals(ComponentItem item);

	/*
	 * Getters
	 */
	
	public int getPercentage() {
		return percentage;
	}
	
}
