/*
 * Abstract base for display items: it holds a percentage that defaults to zero and requires a
 * typed equality check.
 */
package com.ixvozo.libzen.model.json.component.item;

public abstract class ComponentItem {
	protected int percentage = 0;
	
	public int getPercentage() {
		return percentage;
	}
	
	public abstract boolean equals(ComponentItem c);

}
