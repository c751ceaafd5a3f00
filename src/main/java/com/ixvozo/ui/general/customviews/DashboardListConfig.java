/*
 * Supplies the ListItemData entries that DashboardListView binds, one per slot.
 */
package com.ixvozo.ui.general.customviews;

public interface DashboardListConfig extends LayoutConfig {

	public ListItemData[] getItems();
	
}
