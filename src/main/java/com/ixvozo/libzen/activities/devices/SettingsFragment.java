/*
 * Shows the settings screen with the account's active devices and an add-device button. onStart
 * reads the current connection state, fills the list from DeviceOverview in admin mode and hides
 * the button in managed mode. onUpdate and onLogout refresh the list the same way. The shared
 * deviceList backs the adapter, so it is changed in place and the adapter notified rather than
 * replaced.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ConnectionState;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.PendingAction;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.adapter.DeviceTypeAdapter;
import com.ixvozo.libzen.overview.DeviceOverview;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment {

	/**
	 * Backs the DeviceTypeAdapter and is read by position in DeviceItemClickListener. Keep this
	 * same instance so the rows and the click lookups stay in step.
	 */
	List<DeviceState> deviceList = new ArrayList<DeviceState>();

	private ListView devicesList = null;
	private LinearLayout deviceBlock = null;
	private View addDeviceButton = null;

	/**
	 * Set in onStart and onLogout. Only admin loads devices, and only managed hides the add
	 * button.
	 */
	private ConnectionState accountMode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.activity_settings, container, false);

		devicesList = (ListView) v.findViewById(ViewIds.settings_devices_list);
		deviceBlock = (LinearLayout) v.findViewById(ViewIds.settings_device_block);
		addDeviceButton = v.findViewById(ViewIds.footer_add_device_action);

		addDeviceButton.setOnClickListener(new AddDeviceClickListener(this));
		addDeviceButton.setVisibility(View.VISIBLE);

		return v;
	}

	@Override
	public void onStart() {
		super.onStart();

		// The wait dialog opened here is closed by refreshDevices on either branch.
		showWaitDialog();
		accountMode = AVGZenApplication.getInstance().getConnectionState();

		refreshDevices();

		if (accountMode == ConnectionState.managed) {
			addDeviceButton.setVisibility(View.GONE);
		} else {
			// Outside managed mode, the button is set visible here only when the screen diagonal
			// exceeds 4. Otherwise it keeps its current visibility, which onCreateView set to
			// visible.
			if (getScreenDiagonal() > 4D) {
				addDeviceButton.setVisibility(View.VISIBLE);
			}
		}

		Analytics.trackScreen(getActivity(), "Settings");
	}

	protected void addDevice() {
		Logger.trace();
		if (AVGZenApplication.getAppSettings().isLoggedIn()) {
			openAddDevice();
		} else {
			// When not logged in, the add request is stored as a pending action after the login
			// screen is opened.
			openLogin();
			AVGZenApplication.getInstance().setPendingAction(PendingAction.addDevice);
		}
	}

	private void refreshDevices() {
		deviceBlock.setVisibility(View.VISIBLE);
		if (accountMode == ConnectionState.admin) {
			List<DeviceState> deviceStates = DeviceOverview.getActiveDevices();
			showDevices(deviceStates);
		} else {
			dismissWaitDialog();
		}
	}

	private void showDevices(List<DeviceState> list) {
		deviceList.clear();
		deviceList.addAll(list);

		if (devicesList.getAdapter() == null) {
			DeviceTypeAdapter adapter = new DeviceTypeAdapter(getActivity(), LayoutIds.settings_device_row, deviceList);
			devicesList.setAdapter(adapter);
			devicesList.setOnItemClickListener(new DeviceItemClickListener(this));
		} else {
			DeviceTypeAdapter adapter = (DeviceTypeAdapter) devicesList.getAdapter();
			adapter.notifyDataSetChanged();
		}

		dismissWaitDialog();
	}

	@Override
	public String getFragmentName() {
		return "SettingsFragment";
	}

	@Override
	public int getTitleResId() {
		return StringResources.settings_title;
	}

	@Override
	public void onUpdate() {
		super.onUpdate();

		if (accountMode == ConnectionState.admin) {
			List<DeviceState> deviceStates = DeviceOverview.getActiveDevices();
			showDevices(deviceStates);
		}
	}

	@Override
	public void onLogout() {
		cleanUp(true);

		accountMode = AVGZenApplication.getInstance().getConnectionState();

		refreshDevices();
	}
}
