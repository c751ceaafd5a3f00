/*
 * Inflates a dashboard tile with a title, a notification count badge and a gauge, and keeps the
 * values last pushed into each. setCategory looks up the category's title and icon in the shared
 * ZenRepository, resets the gauge to zero and hides the badge; setSeverity and setNumNotifications
 * then restyle and fill the badge. The gauge is drawn only through updateGauge, which pairs the
 * current icon resource with a value and a color, so the icon a gauge shows depends on whether
 * setCategory ran first.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.Category;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.q.banner.BannerItem;
import com.ixvozo.ui.general.customviews.Gauge;
import com.ixvozo.ui.general.customviews.GaugeColor;
import com.ixvozo.ui.general.customviews.RefreshRate;

public class AVGZenTile extends RelativeLayout {
	private TextView titleView = null;
	private TextView notificationView = null;
	private Gauge gauge = null;
	
	private RiskLevel severity;
	private int numNotifications;
	private Category2 category;
	
	private int iconRes;

	/**
	 * The last value and color given to updateGauge; setCategory reuses the stored color when it
	 * redraws the gauge at zero.
	 */
	private int gaugeValue = 0;
	private GaugeColor gaugeColor = GaugeColor.eGreen;

    public AVGZenTile(Context context) {
        super(context);
        setupUi(context);
		// Default icon that updateGauge uses until setCategory supplies the category's own icon;
		// it is assigned after setupUi, which does not read it.
		iconRes = DrawableIds.landing_icon_protection; 
    }

    public AVGZenTile(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupUi(context);
		iconRes = DrawableIds.landing_icon_protection; 
    }
	
	private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.tile_layout, this);
		titleView = (TextView)findViewById(ViewIds.title_text);
		notificationView = (TextView)findViewById(ViewIds.notification_text);
		gauge = (Gauge) findViewById(ViewIds.gauge);
	}
	
	public RiskLevel getSeverity() {
		return severity;
	}

	public void setSeverity(RiskLevel severity) {
        this.severity = severity;

        // severity must be non-null, because switching on a null enum throws NullPointerException;
        // any other RiskLevel constant leaves the previous background in place.
        switch(severity){
        case WARNING:
            notificationView.setBackgroundResource(DrawableIds.list_indicator_orange);
            break;
        case DANGER:
            notificationView.setBackgroundResource(DrawableIds.list_indicator_red );
            break;
    	case BLUE_ALERT:
            notificationView.setBackgroundResource(DrawableIds.list_indicator_blue);
    		break;
        }
        //end of switch
    }
	
	public int getNumNotifications() {
		return numNotifications;
	}

	public void setNumNotifications(int numNotifications) {
		this.numNotifications = numNotifications;
		
		// A count of zero or below clears the text and uses GONE, so the badge takes no space in
		// the layout.
		if(numNotifications > 0) {
			notificationView.setText(String.valueOf(numNotifications));
			notificationView.setVisibility(View.VISIBLE);
		} else {
			notificationView.setText("");
			notificationView.setVisibility(View.GONE);
		}
	}
	
	public Category2 getCategory() {
		return category;
	}

	/**
	 * A null id is ignored. The category is looked up by the enum constant's name and must exist
	 * in the repository, or reading nameResource throws.
	 */
	public void setCategory(Category2 catId) {
		if(catId!=null) {
			this.category  = catId;
            // if new category set - reset the gauge value
            gaugeValue = 0 ;
            // The lookup key is the enum constant's exact name; the returned Category holds
            // resource names that ZenRepository turns into string and drawable ids.
            String normalizedName = catId.name();
            Category category = ZenRepository.getInstance().categories.get(normalizedName);
			titleView.setText(ZenRepository.getStringId(category.nameResource));
			iconRes = ZenRepository.getDrawableId(category.iconResource);
			
    		// Initializing the gauge
			updateGauge(gaugeValue, gaugeColor);
			setNumNotifications(0);
		}
	}
	
	public void updateGauge(int value, GaugeColor color) {
		this.gaugeValue = value;
		this.gaugeColor = color;
		
		// For example, updateGauge(40, color) after setCategory draws the category icon at 40 in
		// that color; the state is set first and update() is called after it.
		BannerItem state = new BannerItem(iconRes, value, color);
		gauge.setState(state, RefreshRate.eSmall);
		gauge.update();
	}
}
