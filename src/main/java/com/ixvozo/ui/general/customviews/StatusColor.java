/*
 * Dashboard text colours, each mapped to a colour resource id; DashboardButtonView resolves the id
 * through getResources().getColor to tint its title.
 */
package com.ixvozo.ui.general.customviews;

import com.ixvozo.ui.general.ColorResources;

public enum StatusColor {

	eGreen(ColorResources.md_light_green),
	eWhite(ColorResources.dashboard_text_white),
	eGrey(ColorResources.md_white_fifty_four_alpha),
	eRed(ColorResources.dashboard_text_red),
	eAmber(ColorResources.dashboard_text_orange);
	
	private final int colorRes;
	
	StatusColor(int colorRes) {
		this.colorRes = colorRes;
	}
	
	public int getColorRes() {
		return colorRes;
	}
	
}
