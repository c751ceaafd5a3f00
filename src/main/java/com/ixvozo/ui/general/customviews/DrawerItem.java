package com.ixvozo.ui.general.customviews;

import android.view.View;

/**
 * disabled and priority are never set by any constructor; they keep their defaults until assigned.
 */
public class DrawerItem {

	public boolean disabled;
	public String title = null;
	public int iconRes;
	public boolean showDivider;
	public int priority;
	public View.OnClickListener clickListener = null;
	public String trackingLabel = null;
	/** Text colour of the entry; 0 keeps the adapter's colours. */
	public int textColor;
	/** The entry leads to a page shown in a web view. */
	public boolean webViewActive;

	/** Creates new <code>DrawerItem</code> object.
	 * @param title text to be displayed in the menu item
	 * @param callback method to call on click
	 * @param trackingLabel label for analytics tracking
	 * @param iconRes icon to display for the menu item
	 */
	public DrawerItem(String title, DrawerItemCallback callback, String trackingLabel, int iconRes) {
		this(title, callback, trackingLabel, iconRes, false);
	}

	/**
	 * Wraps the callback in a listener that also tracks taps under trackingLabel.
	 */
	public DrawerItem(String title, DrawerItemCallback callback, String trackingLabel, int iconRes, boolean showDivider) {
		this(title, trackingLabel, iconRes, showDivider, null);
		clickListener = new DrawerItemClickListener(this, callback);
	}

	/**
	 * The given listener is used as it is. No analytics tracking is added.
	 */
	public DrawerItem(String title, String trackingLabel, int iconRes, boolean showDivider, View.OnClickListener clickListener) {
		this.title = title;
		this.clickListener = clickListener;
		this.trackingLabel = trackingLabel;
		this.iconRes = iconRes;
		this.showDivider = showDivider;
	}
}
