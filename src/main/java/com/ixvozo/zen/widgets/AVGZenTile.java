/*
 * Tile view that inflates its layout into itself, then shows a category title, a small gauge and a
 * notification badge. setCategory looks up the title and icon in the app config, resets the level
 * to zero and redraws the gauge in the current color. The badge count and severity are set on
 * their own; severity only changes the badge background.
 */
package com.ixvozo.zen.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.customviews.Gauge;
import com.ixvozo.ui.general.customviews.GaugeColor;
import com.ixvozo.zen.DrawableIds;
import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.core.ActionCategory;
import com.ixvozo.zen.core.AppConfig;
import com.ixvozo.zen.core.CategoryInfo;
import com.ixvozo.zen.core.Severity;
import com.ixvozo.zen.gauge.model.GaugeModel;

public class AVGZenTile extends RelativeLayout {
	private TextView titleText = null;
	private TextView notificationText = null;
	private Gauge gauge = null;
	private int level = 0;
	private GaugeColor state = GaugeColor.eGreen;
	private ActionCategory category;
	private int numNotifications;

	private int iconRes;
	private Severity severity;
	
	public AVGZenTile(Context context) {
		super(context);
		setupUi(context);
		// Default gauge icon until setCategory replaces it.
		iconRes = DrawableIds.app_landing_protection_icon;
	}
	
	public AVGZenTile(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupUi(context);
		iconRes = DrawableIds.app_landing_protection_icon;
	}
	
	private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.tile_layout, this);
		
		titleText = (TextView) findViewById(ViewIds.title_text);
		notificationText = (TextView) findViewById(ViewIds.notification_text);
		gauge = (Gauge) findViewById(ViewIds.gauge);
	}
	
	/**
	 * Wraps the current icon, level and color in a new model, then redraws the gauge at small
	 * size.
	 */
	public void updateGauge(int level, GaugeColor state) {
		this.level = level;
		this.state = state;
		GaugeModel gaugeData =
			    new GaugeModel(iconRes, level, state);
		
		gauge.setData(gaugeData,
		            com.ixvozo.ui.general.customviews.GaugeSize.eSmall);
	
		gauge.refresh();
	}

	public ActionCategory getCategory() {
		return category;
	}

	public int getNumNotifications() {
		return numNotifications;
	}
	
	public Severity getSeverity() {
		return severity;
	}

	public void setCategory(ActionCategory category) {
		if (category != null) {
			this.category = category;
			level = 0;
			final String categoryName = category.name();
			// Categories are keyed by enum constant name, so that name must be configured.
			final CategoryInfo categoryInfo = AppConfig.instance().categories.get(categoryName);
			titleText.setText(AppConfig.getString(categoryInfo.textRes));
			iconRes = AppConfig.getIconRes(categoryInfo.iconRes);
			
			// Redraws at level 0 with the previous color so the new icon shows at once.
			updateGauge(level, state);
		}
	}

	public void setNumNotifications(int numNotifications) {
		this.numNotifications = numNotifications;
		// Zero or negative counts clear and hide the badge; positive counts show the number.
		if (numNotifications > 0) {
			notificationText.setText(String.valueOf(numNotifications));
			notificationText.setVisibility(View.VISIBLE);
		} else {
			notificationText.setText("");
			notificationText.setVisibility(View.GONE);
		}
	}

	public void setSeverity(Severity severity) {
		this.severity = severity;
		// Only warning and danger change the badge background; any other severity keeps the
		// current one.
		switch (severity) {
		case WARNING:
			notificationText.setBackgroundResource(DrawableIds.list_indicator_orange);
			break;

		case DANGER:
			notificationText.setBackgroundResource(DrawableIds.list_indicator_red);
			break;

		default:
			break;
		}
	}	
}
