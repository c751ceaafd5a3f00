/*
 * Maps green, red and amber gauge status to colour resource ids returned by getColorRes; amber
 * uses the yellow tile colour.
 */
package com.ixvozo.ui.general.customviews;

import com.ixvozo.ui.general.ColorResources;

public enum GaugeColor {

	eGreen(ColorResources.gauge_tiles_green),
	eRed(ColorResources.gauge_tiles_red),
	eAmber(ColorResources.gauge_tiles_yellow);
	
	private final int colorRes;
	
	GaugeColor(int colorRes) {
		this.colorRes = colorRes;
	}
	
	public int getColorRes() {
		return colorRes;
	}
	
}
