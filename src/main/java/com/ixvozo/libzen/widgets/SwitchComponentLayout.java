/*
 * A detail row holding a labelled switch whose checked and clickable state follows the
 * RequestState given to setStatus. Turning the switch on while the status is possible is reported
 * through SwitchCheckedListener to the DeviceStateView callback, using the package-visible ids and
 * switch held here.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.DeviceStateView;
import com.ixvozo.libzen.catalog.RequestState;

public class SwitchComponentLayout extends LinearLayout {
	
	/**
	 * Package-visible so SwitchCheckedListener can read these fields when the switch changes.
	 */
	CompoundButton switchView;
	private String action;
	String actionId;
	String appId;
	RequestState status;
	DeviceStateView callback;
	String deviceId;
  

	public SwitchComponentLayout(Context context, DeviceStateView callback) {
		super(context);
		setupUi(context);
		// Assigned after setupUi has attached the listener, which works because the listener reads
		// callback only when the switch changes.
		this.callback = callback;
	}

	private void setupUi(Context context) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.detail_switch_component_layout, this);

		switchView = (CompoundButton)findViewById(ViewIds.action_switch);
	    switchView.setOnCheckedChangeListener(new SwitchCheckedListener(this));
	}
	
	public void setTitle(String title){
	    switchView.setText(title);
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return the actionId
	 */
	public String getActionId() {
		return actionId;
	}

	/**
	 * @param actionId the actionId to set
	 */
	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	/**
	 * @return the appId
	 */
	public String getAppId() {
		return appId;
	}

	/**
	 * @param appId the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}
	
	public RequestState getStatus() {
		return status;
	}

	public void setStatus(RequestState status) {
		// status is stored before setChecked, so the listener sees the new status: checking the
		// switch for pending does not call the callback, and unchecking it for possible never
		// does, since isChecked is then false.
		this.status = status;
		
		if(this.status == RequestState.possible) {
			switchView.setChecked(false);
			switchView.setClickable(true);
		}
		else if (this.status == RequestState.pending) {
			switchView.setChecked(true);
			switchView.setClickable(false);
		}
	}
	
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
