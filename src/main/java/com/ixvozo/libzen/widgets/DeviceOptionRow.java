package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/**
 * DeviceOptionRow is a custom component used to represent a certain option that
 * users can do with a device that has been related to Zen
 */
public class DeviceOptionRow extends LinearLayout {

	private String deviceOptionTitle;
	private TextView titleView = null;

	/**
	 * Standard constructor
	 * 
	 * @param context
	 */
	public DeviceOptionRow(Context context) {
		super(context);
		setupUi(context);
		// Only the field starts empty. The title view keeps the layout's text until
		// setDeviceOptionTitle is called.
		deviceOptionTitle = "";
	}

	/**
	 * Must run before the setter, since titleView is used without a null check.
	 */
	private void setupUi(Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(LayoutIds.device_option_row, this);
		titleView = (TextView) findViewById(ViewIds.device_option_title);

	}

	/**
	 * Returns the device option title
	 * 
	 * @return device option title
	 */
	public String getDeviceOptionTitle() {
		return deviceOptionTitle;
	}

	/**
	 * Sets the device option title of this row
	 * 
	 * @param deviceOptionTitle
	 *            Title or name of the option that can be done with the device
	 */
	public void setDeviceOptionTitle(String deviceOptionTitle) {
		this.deviceOptionTitle = deviceOptionTitle;
		// The field and the view are kept in step, so the getter returns what is shown.
		titleView.setText(this.deviceOptionTitle);
	}

}
