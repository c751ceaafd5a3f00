/*
 * Handles a tap on a drawer entry: runs the item's callback, or logs an error if there is none,
 * then sends an analytics event in category "Drawer" with action "Tap" only when the item has a
 * tracking label.
 */
package com.ixvozo.ui.general.customviews;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;

class DrawerItemClickListener implements View.OnClickListener {

	final DrawerItem item;
	final DrawerItemCallback callback;

	DrawerItemClickListener(DrawerItem item, DrawerItemCallback callback) {
		this.item = item;
		this.callback = callback;
	}

	@Override
	public void onClick(View v) {
		if (callback != null) {
			callback.onItemSelected();
		} else {
			Logger.error("drawer item has null callback!");
		}

		// Tracking still happens when the callback is missing.
		if (item.trackingLabel != null)
			Analytics.trackEvent(v.getContext(), "Drawer", item.trackingLabel, "Tap", 0);

	}

}
