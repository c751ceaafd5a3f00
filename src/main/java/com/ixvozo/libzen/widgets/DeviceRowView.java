/*
 * A settings-list row showing a device's name, type and icon. Each setter stores its value and
 * pushes it into the matching inflated view, skipping the view if it was not found in the layout.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/**
 * The layout used to display device information
 * inside the list of devices in "Settings Screen"
 */

public class DeviceRowView extends RelativeLayout  {

	private TextView nameView = null;
	/**
	 * Name and type start empty and the icon at -1; nothing is sent to the views until the setters
	 * run.
	 */
	private String deviceName = "";
	
	private TextView typeView = null;
	private String deviceType = "";

	private ImageView iconView = null;
	private int iconRes = -1;

	public DeviceRowView(Context context) {
		super(context);
		setupUi(context);
	}
	
	private void setupUi(Context context) {		
		LayoutInflater inflater = (LayoutInflater)context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.settings_device_row, this);

		nameView = (TextView) findViewById(ViewIds.settings_device_row_name);
		typeView = (TextView) findViewById(ViewIds.settings_device_row_type);

		iconView = (ImageView) findViewById(ViewIds.settings_device_row_icon);

	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;

		if (null != nameView) {
			nameView.setText(this.deviceName);
		}
	}

	/**
	 * Returns the value given to setDeviceType.
	 */
	public String getDeviceString() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
		if (null != typeView) {
			typeView.setText(this.deviceType);
		}
	}

	public void setIcon(int iconRes) {
		this.iconRes = iconRes;
		
		if (null != iconView) {
			iconView.setImageResource(this.iconRes);
		}
	}
}
