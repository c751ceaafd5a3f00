package com.ixvozo.libzen.state;

import com.ixvozo.libzen.catalog.AppState;

/**
 * A level item with a description and an application state payload
 */
public class DetailedItem extends LevelItem {
	
	/**
	 * A textual descriptions for the item
	 */
	private String description;

	/**
	 * The application state payload of the item
	 */
	private AppState payload;

	/**
	 * Default constructor
	 */
	public DetailedItem() {
		// The description starts empty rather than null. The payload stays null until setPayload
		// is called.
		description = "";
	}
	
	/**
	 * Setting the text description of the item
	 * @param description
	 */
	public void setDescription(String description) {
		// Null is accepted, so getDescription can still return null.
		this.description = description;
	}
	
	/**
	 * Fetches the text description of the item
	 * @return description set (on call)
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Getting the state 
	 * @return The state as set
	 */
	public AppState getPayload() {
		return payload;
	}

	/**
	 * Setting the payload
	 * @param payload The new payload to set
	 */
	public void setPayload(AppState payload) {
		this.payload = payload;
	}

	
}
