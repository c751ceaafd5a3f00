package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;

/**
 * AppNameRow is a custom component used to show an app name
 */
public class AppNameRow extends LinearLayout {

	private String appName;
	private TextView appNameView = null;

	/**
	 * Standard constructor
	 * 
	 * @param context
	 */
	public AppNameRow(Context context) {
		super(context);
		setupUi(context);
		// Only the field starts empty. The view keeps the layout's text until setAppName is
		// called.
		appName = "";
	}

	/**
	 * Must run before setAppName, which uses appNameView without a null check.
	 */
	private void setupUi(Context context) {
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(LayoutIds.messages_app_layout, this);
		appNameView = (TextView) findViewById(ViewIds.application_name);

	}

	/**
	 * Returns the app name
	 * 
	 * @return appName the app name
	 */
	public String getAppName() {
		return appName;
	}

	/**
	 * Set the app name
	 * 
	 * @param appName the app name
	 */
	public void setAppName(String appName) {
		this.appName = appName;
		// The field and the view are kept in step, so getAppName returns the shown text.
		appNameView.setText(this.appName);
	}

}
