package com.ixvozo.libzen.state;

import java.util.ArrayList;
import java.util.List;

/**
 * Group of items
 */
public class ItemGroup {
	/**
	 * The group major title
	 */
	private String title;
	
	/**
	 * The group subtitle (if any)
	 */
	private String subtitle;
	
	/**
	 * The identifier of the group
	 */
	private String id;
	
	/**
	 * Group priority
	 */
	private int priority;
	
	/**
	 * The footer of the group
	 */
	private String footer;
	
	/**
	 * Indicates if a group is expanded by default in the UI
	 */
	private boolean expanded;
	
	/**
	 * True if the group is hidden, False otherwise
	 */
	private boolean hidden;
	
	
	
	/**
	 * List of items in this group
	 */
	private List<Item> items;
	
	
	/**
	 * Default constructor
	 */
	public ItemGroup() {
		// Title, subtitle and footer start empty rather than null; id stays null and priority
		// stays 0.
		this.title = "";
		this.subtitle = "";
		this.footer= "";
		this.expanded = false;
		this.hidden = false;
		
		this.items = new ArrayList<Item>();
	}
	
	/**
	 * Helper constructor
	 * @param title The group fixed title
	 * @param subtitle The group fixed subtitle
	 * @param expand Flag to indicate if the group appears expanded
	 * 			in UI
	 */
	public ItemGroup(String title, String subtitle, boolean expand) {
		// Title and subtitle are stored as given, including null. The footer starts empty and the
		// group starts not hidden.
		this.title = title;
		this.footer = "";
		this.subtitle = subtitle;
		this.expanded = expand;
		this.hidden = false;
		
		this.items = new ArrayList<Item>();
	}
	
	
	/**
	 * Gets group subtitle
	 * @return Currently set subtitle
	 */
	public String getSubtitle() {
		return this.subtitle;
	}
	
	/**
	 * Sets group subtitle
	 * @param subTitle New subtitle to set
	 */
	public void setSubtitle(String subTitle) {
		this.subtitle = subTitle;
	}
	
	/**
	 * Indicate if group is expanded by default in UI context
	 * @return true if group is expanded, false otherwise
	 */
	public boolean isExpanded() {
		return this.expanded;
	}
	
	
	/**
	 * Sets group expanded state
	 * @param expand New expand state (true=expanded)
	 */
	public void setExpanded(boolean expand)  {
		this.expanded = expand;
	}

	
	/**
	 * Adds one item to the list of items for this group
	 * @param item The new item to add
	 */
	public void addItem(Item item) {
		// Null and duplicate items are accepted and kept in insertion order.
		this.items.add(item);
	}
	
	
	/**
	 * Getting no. of items in this group
	 * @return Count of items in this group
	 */
	public int getItemCount() {
		return this.items.size();
	}
	
	/**
	 * Getting the item by index
	 * @param index The zero-based index of the requested item
	 * @return The requested item, or null if index not valid
	 */
	public Item getItem(int index) {
		// Any index outside 0..size-1 returns null instead of throwing. An empty list is already
		// covered by the range test.
		if (this.items.size() == 0  ||  (index < 0  ||  index >= this.items.size())) {
			return null;
		}
		
		return this.items.get(index);
	}

	
	/**
	 * Getting the ID
	 * @return The group set ID
	 */
	public String getId() {
		return id;
	}

	
	/**
	 * Setting the ID
	 * @param id The new ID  to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	
	/**
	 * Getting the priority
	 * @return The group priority 
	 */
	public int getPriority() {
		return priority;
	}

	
	/**
	 * Setting the priority
	 * @param priority The new priority to set
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	
	/**
	 * Getting the group title
	 * @return The currently set title
	 */
	public String getTitle() {
		return title;
	}

	
	/**
	 * Setting the title
	 * @param title The new title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}


	/**
	 * Getting the hide status
	 * @return true if the group is hidden, false otherwise
	 */
	public boolean isHidden() {
		// Both constructors set hidden to false, and this class has no setter for it.
		return hidden;
	}
	
	/**
	 * Getting the group footer
	 * @return The footer set
	 */
	public String getFooter() {
		return footer;
	}

	/**
	 * Setting the group footer
	 * @param footer The text to set
	 */
	public void setFooter(String footer) {
		this.footer = footer;
	}
	
}
