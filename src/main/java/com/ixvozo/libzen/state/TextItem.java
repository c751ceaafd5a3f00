package com.ixvozo.libzen.state;

/**
 * A text item in the context of the unified state system
 * 
 */
public class TextItem extends Item {
	/**
	 * Text of the item
	 */
	private String text = "";

	/**
	 * Getting the text
	 * @return The text
	 */
	public String getText() {
		return text;
	}

	/**
	 * Setting the text
	 * @param text The new text
	 */
	public void setText(String text) {
		// Accepts null, which replaces the empty-string default.
		this.text = text;
	}
	
}
