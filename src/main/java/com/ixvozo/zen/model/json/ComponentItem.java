/*
 * Base for the component items; value starts at 0 and only subclasses assign it.
 */
package com.ixvozo.zen.model.json;

public abstract class ComponentItem{
	

	protected int value=0;
	
	public int getValue()
	{
		return value;
	}
		
}
