package com.ixvozo.libzen.state;

import com.ixvozo.libzen.model.json.component.item.DataComponentItem;

import java.util.ArrayList;

/**
 * Item representation of a list of data component items
 * in the context of the unified state system.
 */
public class ComponentList extends Item {
	
	/**
	 * The list of data items
	 */
	private ArrayList<DataComponentItem> items = null;
	
	/**
	 * Tags owned by this component
	 */
	private ArrayList<String> tags;
	
	
	/**
	 * Default constructor
	 */
	public ComponentList() {
		
	}

	/** 
	 * Getting the items list
	 * @return The list set on call
	 */
	public ArrayList<DataComponentItem> getItems() {
		// Returns the stored list itself, which is null until set, so callers share it with this
		// object.
		return items;
	}

	/**
	 * Setting the items list
	 * @param items A new list of items
	 */
	public void setItems(ArrayList<DataComponentItem> items) {
		// The caller's list is kept without a copy, so later changes to it show here. Tags are
		// kept the same way.
		this.items = items;
	}

	/**
	 * Getting the tags associated with this component list
	 * @return The tag list
	 */
	public	ArrayList<String> getTags() {
		return this.tags;
	}

	/**
	 * Setting the tags for this component list
	 * @param tags The new list of tags to set
	 */
	public void setTags(ArrayList<String> tags) {
		this.tags = tags;
	}
	
	
}
