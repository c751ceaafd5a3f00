package com.ixvozo.ui.general.customviews;

import java.util.List;

/**
 * Simple wrapper for a list of DrawerItems.
 */
public class MenuItemList {

	/**
	 * Holds the list exactly as passed. Nothing is copied.
	 */
	public List<DrawerItem> items;

	public MenuItemList(List<DrawerItem> items) {
		this.items = items;
	}

}
