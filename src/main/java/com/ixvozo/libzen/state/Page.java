package com.ixvozo.libzen.state;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents a page for UI to display.
 */
public class Page {

	/**
	 * Readable title for this page
	 */
	private String title;
	
	/**
	 * The ordered list of items to display 
	 */
	private List<Item> items;

	/**
	 * Holds a URL of this page
	 */
	private String url;
	
	/**
	 * Holds the parent screen of this page
	 */
	final Screen screen;
	
	/**
	 * Default constructor
	 */
	public Page(Screen screen) {
		// The parent screen is fixed at construction and may be null. The page does not add itself
		// to that screen's pages.
		this.screen = screen;
		this.items = new ArrayList<>();
	}

	/**
	 * Getting the title for this page
	 * @return The title as set (can be null)
	 */
	public String getTitle() {
		return this.title;
	}
	
	/**
	 * Setting the title for this page
	 * @param title The new title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * Adding an item to this page
	 * @param item Item to add to this page
	 */
	public void addItem(Item item) {
		// Null items are skipped, and the order of addition is kept.
		if (item == null) {
			return;
		}
		
		this.items.add(item);
	}

	/**
	 * Getting the list of items associated with this page
	 * @return The list of items
	 */
	public List<Item> getItems() {
		// Returns the live list; changes made through it bypass the null check in addItem.
		return this.items;
	}

	/**
	 * @return the url of current Page
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url of current Page
	 */
	public void setUrl(String url) {
		this.url = url;
	}

}
