/*
 * Data for one dashboard list row: icon, title and subtitle with their status colours, and a click
 * listener. Fields are set within the package and read through getters.
 */
package com.ixvozo.ui.general.customviews;

import android.view.View;

public class ListItemData {
	
	int iconRes;
	String title;
	String subtitle;
	StatusColor titleColor;
	StatusColor subtitleColor;
	View.OnClickListener clickListener;
	
	public int getIconRes() {
		return iconRes;
	}
	
	public String getTitle() {
		return title;
	}

	public StatusColor getTitleColor() {
		return titleColor;
	}
	
	public StatusColor getSubtitleColor() {
		return subtitleColor;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public View.OnClickListener getClickListener() {
		return clickListener;
	}
	
}
