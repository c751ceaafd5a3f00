package com.ixvozo.libzen.state;

import com.ixvozo.libzen.catalog.RequestState;

/**
 * An item in the context of the unified state system
 * A viewable item of the UI
 */
public abstract class BaseItem extends Item {
	/**
	 * Title of item
	 */
	protected String title;
	
	/**
	 * Type of item
	 */
	protected RequestState type;
	
	/**
	 * Some hint to display for the item (if available)
	 */
	protected String hint;
	
	/**
	 * Optional subtitle for the item
	 */
	protected String subtitle = "";

	
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Null is accepted, which replaces the empty-string default.
	 */
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * Getting the title of the item
	 * @return The title set
	 */
	public String getTitle() {
		// Subclasses such as Banner override this, so for them the title field is not where the
		// title is kept.
		return this.title;
	}

	/**
	 * Sets the title for the item
	 * @param title The title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Setting the type of the item
	 * @param type The type to set
	 */
	public void setType(RequestState type) {
		this.type = type;
	}

	/**
	 * Getting the type of the item
	 * @return The type set
	 */
	public RequestState getType() {
		return this.type;
	}
	
	/**
	 * Getting the hint of the item
	 * @return The hint (as set on call)
	 */
	public String getHint() {
		return this.hint;
	}

	/**
	 * Setting the hint of the item
	 * @param hint The hint to set (can be null)
	 */
	public void setHint(String hint) {
		this.hint = hint;
	}
}
