package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;

/**
 * DeviceMessageView is used to display a device along with many others in the messages page.
 */
public class DeviceMessageView extends LinearLayout {

	private int iconResource;
	/**
	 * name and description start empty. severity and platform stay null until their setters run.
	 */
	private String name = "";
	private String description = "";
	private int numNotifications;
	private RiskLevel severity;
	// fields used for managing the device
	
	String deviceId;
	private Platform2 platform;
	
	private ImageView iconView = null;
	private TextView nameView = null;
	private TextView descriptionView = null;
	private TextView notificationsView = null;
	private TextView linkView = null;
	/**
	 * Standard constructor
	 * 
	 * @param context
	 */
	
	public DeviceMessageView(Context context) {
		super(context);
		setupUi(context);

	}

	private void setupUi(Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(LayoutIds.messages_device_layout, this);

		descriptionView = (TextView) findViewById(ViewIds.device_description);
		nameView = (TextView) findViewById(ViewIds.device_name);
		iconView = (ImageView) findViewById(ViewIds.device_icon);
		notificationsView = (TextView) findViewById(ViewIds.notifications_txt);
		linkView = (TextView) findViewById(ViewIds.view_device_link);
		// The listener keeps a reference to this view and reads deviceId only when tapped, so a
		// later setDeviceId still applies.
		linkView.setOnClickListener(new GoHomeClickListener(this, context));

	}

	/**
	 * Package-private and called from GoHomeClickListener before its broadcast.
	 */
	final void sendViewDeviceEvent() {
		try {
			String val;

			// A null platform throws inside the switch, which is caught below, so nothing is
			// tracked.
			switch (platform) {
			case windows:
				val = "Windows";
				break;
			case mac:
			// mac and ios are both reported as "Mac". Unlisted platforms report an empty label.
			case ios:
				val = "Mac";
				break;
			case android:
				val = "Android";
				break;
			default:
				val = "";
			}

			Analytics.trackEvent(getContext(), "View_device", "Tap", val, null);
		} catch (Exception e) {
			Logger.error("sendGA: " + e.getMessage());
		}
	}
	
	
	/**
	 * Retrieves the description
	 * 
	 * @return description of the row
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description of the row
	 * 
	 * @param description
	 *            description to display on the row
	 */
	public void setDescription(String description) {
		this.description = description;
		descriptionView.setText(description);
	}

	/**
	 * Retrieves the name of the row
	 * 
	 * @return name of the row
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name of the row
	 * 
	 * @param name
	 *            name of the row
	 */
	public void setName(String name) {
		this.name = name;
		nameView.setText(name);
	}

	/**
	 * Retrieves the icon resource of the row
	 * 
	 * @return resource id of the icon
	 */
	public int getIconResource() {
		return iconResource;
	}

	/**
	 * Sets the icon resource used by the row
	 * 
	 * @param iconResource
	 *            resource id of the icon to display
	 */
	public void setIconResource(int iconResource) {
		this.iconResource = iconResource;
		iconView.setImageResource(this.iconResource);
	}

	/**
	 * Retrieves the number of notifications for the row
	 * 
	 * @return number of notifications for the row
	 */
	public int getNumNotifications() {
		return numNotifications;
	}

	/**
	 * severity must be non-null for the switch. Severities other than DANGER and WARNING keep the
	 * previous background.
	 */
	public void setNotifications(int notifications, RiskLevel severity) {
		
		this.numNotifications = notifications;
		this.severity = severity;
		// The count text is set even for zero, but the view is hidden below for counts of 0 or
		// less.
		notificationsView.setText(""+notifications); 
		
		switch (severity)
		{
			case DANGER:
			notificationsView.setBackgroundResource(DrawableIds.list_indicator_red);
			break;
			
		case WARNING:
			notificationsView.setBackgroundResource(DrawableIds.list_indicator_orange);
		}
		
		if (notifications > 0) {
			notificationsView.setVisibility(View.VISIBLE);
		} else {
			notificationsView.setVisibility(View.GONE);
		}
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public Platform2 getPlatform() {
		return platform;
	}

	public void setPlatform(Platform2 platform) {
		this.platform = platform;
	}

}
