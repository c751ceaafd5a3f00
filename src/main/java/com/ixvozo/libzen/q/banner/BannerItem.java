/*
 * Adapts a banner's icon, text resource and colour to GaugeModel by reusing its value slots. The
 * icon id serves as both the current and target value, the text id as the max value, and the style
 * as the status colour.
 */
package com.ixvozo.libzen.q.banner;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.ui.general.customviews.GaugeColor;
import com.ixvozo.ui.general.customviews.GaugeModel;

public class BannerItem implements GaugeModel {
	private GaugeColor style;
	private int iconResId;
	private int textResId;

	public BannerItem() {
		iconResId = DrawableIds.landing_icon_protection;
		style = GaugeColor.eGreen;
		// Zero means no text; getMaxValue then returns 0.
		textResId = 0;
	}

	public BannerItem(int icon, int inText, GaugeColor inStyle) {
		iconResId = icon;
		style = inStyle;
		textResId = inText;

	}

	@Override
	public int getCurrentValue() {
		return iconResId;
	}

	@Override
	public int getTargetValue() {
		return getCurrentValue();
	}

	@Override
	public int getMaxValue() {
		return textResId;
	}

	@Override
	public GaugeColor getStatusColor() {
		return style;
	}
}
