/*
 * Shows up to three DashboardListItem rows filled from a DashboardListConfig. setConfiguration
 * stores the config, inflates the landscape or portrait layout according to isLandscape, looks up
 * the three item views, then calls refreshItems to bind data slot by slot. refreshItems can be
 * called again later to rebind without inflating again.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;

public class DashboardListView extends LinearLayout {

	private DashboardListItem[] listItems = new DashboardListItem[3];
	private DashboardListConfig configuration;
	
	private void setupUi(Context context) {
		
		// Clears the previous layout, so calling setConfiguration again does not stack a second
		// copy.
		removeAllViews();
		
		LayoutInflater inflater = LayoutInflater.from(context);
		
		if (configuration.isLandscape() ) {
			inflater.inflate(LayoutResources.dashboard_landing_list_view, this);
		} else {
			inflater.inflate(LayoutResources.dashboard_list_view, this);
		}
	   
		listItems[0] = (DashboardListItem) findViewById(ViewIdResources.listItem1);
		listItems[1] = (DashboardListItem) findViewById(ViewIdResources.listItem2);
		listItems[2] = (DashboardListItem) findViewById(ViewIdResources.listItem3);
		
		if (getChildAt(0) instanceof ScrollView) {
			getChildAt(0).setVerticalScrollBarEnabled(false);
		}
	}
	
	public void setConfiguration(DashboardListConfig config) {
		this.configuration = config;
		setupUi(getContext());
		refreshItems();
	}
	
	public void refreshItems() {
		ListItemData[] itemsData = configuration.getItems();
		
		if (listItems == null) {
			Logger.info("No listItems: listItems == null");
		} else {
			// Entries beyond the third are ignored after this warning.
			if (itemsData.length > listItems.length) {
				Logger.warn("More ListItemData than ListItems...");
			}
			for (int i = 0; i < listItems.length; i++) {
				DashboardListItem listItem = listItems[i];
				// An id missing from the inflated layout leaves a null slot, which is skipped.
				if (listItem != null) {
					ListItemData item = null;
					// Example: with two entries the third row is hidden; a null entry hides its
					// row as well.
					if ( i < itemsData.length) {
						item = itemsData[i];
					}
					if (item == null) {
						
						listItem.setVisibility(View.GONE);
					} else {
						listItem.setResources(item);
						listItem.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	protected DashboardListView() {
		super(null);
	}
}
