/*
 * Invoked by DrawerItemClickListener when its drawer entry is tapped.
 */
package com.ixvozo.ui.general.customviews;

public interface DrawerItemCallback {

	public void onItemSelected();
}
