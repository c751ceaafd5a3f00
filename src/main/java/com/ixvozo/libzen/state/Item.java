package com.ixvozo.libzen.state;

/**
 * An item in the context of Info Controller and Renderer
 */
public abstract class Item {
	/**
	 * Name property of the item
	 */
	protected String name = "";
	
	/**
	 * Getting the name of this item
	 * @return Set name on call
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Setting the name of this item (in the context of LibZen), for extra reference
	 * @param name The name to set
	 */
	public void setName(String name) {
		// Accepts null, which replaces the empty-string default, so getName can return null
		// afterwards.
		this.name = name;
	}

}
