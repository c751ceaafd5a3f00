/*
 * Shows one device's last known location on a map, with shout, lock or unlock, and locate-again
 * controls, and forwards each tap to an AntiTheftPresenter built in onCreate from the fragment
 * arguments. The presenter calls back through the HomeView methods here: onDataRefreshed opens a
 * waiting dialog, and setStatus, showLocation and showDialog close it before they update the
 * screen. Results that arrive while the screen is visible come through an AntiTheftReceiver, which
 * is registered with the local broadcast manager only between onResume and onPause. A result that
 * finished while the screen was away is read from stored flags in onResume.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ResourceIds;
import com.ixvozo.libzen.StringIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.HomeView;
import com.ixvozo.libzen.antitheft.AntiTheftPresenter;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.appsupport.MiscUtils;
import com.ixvozo.libzen.dialogs.ActionWaitingDialog;
import com.ixvozo.libzen.dialogs.StatusDialog;
import com.ixvozo.libzen.receiver.AntiTheftReceiver;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class AntiTheftMapFragment extends BaseFragment implements OnClickListener, HomeView {
	
	private String deviceAtId;
	private String deviceZenId;
	private String deviceName;
	/**
	 * Latitude and longitude stay 0 when the arguments lack them, so the map then centres on 0,0.
	 */
	private double latitude = 0f;
	private double longitude = 0f;
	/**
	 * Minutes since the last fix. It serves as both the plural quantity and the format argument of
	 * the status text.
	 */
	private int deltaMinutes = 0;
	/**
	 * Mirrors the lock button label. onClick reads it to choose UNLOCK or LOCK, and
	 * setDeviceLocked keeps the flag and the label in step.
	 */
	private boolean deviceLocked = false;
	
	private RelativeLayout container;
	private FrameLayout shoutFrame;
	private FrameLayout lockFrame;
	private TextView lockButton;
	private ImageView refreshIcon;
	private TextView deviceNameView;
	private TextView lastStatusView;
	private TextView addressView;
	
	private GoogleMap map;
	
	private AntiTheftPresenter actionController;
	private AntiTheftReceiver actionReceiver;
	private IntentFilter resultFilter;
	
	private ActionWaitingDialog waitingDialog;
	private StatusDialog resultDialog;
	
	/**
	 * Elapsed-realtime stamp of the last accepted tap. onClick compares against it to drop taps
	 * that come less than a second apart.
	 */
	private long lastClickTime = 0;
	
	public AntiTheftMapFragment(){
		// Built once here and reused by every registration in onResume.
		resultFilter = new IntentFilter("com.ixvozo.libzen.receiver.INTENT_UPDATE_AT");
	}
	
	@Override
	public String getScreenName() {
		return "AntiTheftMapFragment";
	}
	
	@Override
	public String getTitle() {
		return deviceName + " - " + getString(StringResources.action_bar_location_suffix);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		if (args != null) {
			if (args.containsKey("EXTRA_LATITUDE")) {
				latitude = args.getDouble("EXTRA_LATITUDE");
			}
			if (args.containsKey("EXTRA_LONGITUDE")) {
				longitude = args.getDouble("EXTRA_LONGITUDE");
			}
			if (args.containsKey("EXTRA_DEVICE_NAME")) {
				deviceName = args.getString("EXTRA_DEVICE_NAME");
			}
			if (args.containsKey("EXTRA_DELTA_MIN")) {
				// The argument is stored as a long and narrowed to int, because the plural lookup
				// in showLocation takes an int.
				deltaMinutes = (int) args.getLong("EXTRA_DELTA_MIN");
			}
			if (args.containsKey("EXTRA_DEVICE_LOCKED")) {
				deviceLocked = args.getBoolean("EXTRA_DEVICE_LOCKED");
			}
			if (args.containsKey("EXTRA_DEVICE_AT_ID")) {
				deviceAtId = args.getString("EXTRA_DEVICE_AT_ID");
			}
			if (args.containsKey("EXTRA_DEVICE_ZEN_ID")) {
				deviceZenId = args.getString("EXTRA_DEVICE_ZEN_ID");
			}
		}
		
		// The presenter and receiver are created only after the arguments are read, because both
		// take the device ids; missing ids are passed as null. The cast expects the host to be a
		// FragmentActivity.
		actionController = new AntiTheftPresenter(this, (FragmentActivity) getContext(), deviceAtId, deviceZenId);
		actionReceiver = new AntiTheftReceiver(actionController, deviceZenId);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(LayoutIds.fragment_antitheft_map, container, false);
		// The map must be obtained before showLocation runs at the end of this method.
		SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(ViewIds.map);
		map = mapFragment.getMap();
		
		shoutFrame = (FrameLayout) v.findViewById(ViewIds.frame_shout);
		shoutFrame.setOnClickListener(this);
		lockFrame = (FrameLayout) v.findViewById(ViewIds.frame_lock);
		lockFrame.setOnClickListener(this);
		lockButton = (TextView) v.findViewById(ViewIds.button_lock);
		// Must come after lockButton is looked up, because setDeviceLocked writes its text.
		setDeviceLocked(deviceLocked);
		
		this.container = (RelativeLayout) v.findViewById(ViewIds.container);
		this.container.setBackgroundResource(ResourceIds.background_tile_header_transparent);
		refreshIcon = (ImageView) v.findViewById(ViewIds.refresh_icon);
		refreshIcon.setOnClickListener(this);
		deviceNameView = (TextView) v.findViewById(ViewIds.txt_device_name);
		lastStatusView = (TextView) v.findViewById(ViewIds.txt_device_last_status);
		addressView = (TextView) v.findViewById(ViewIds.txt_device_address);
		// Fills the screen from the arguments before any locate result arrives; it also closes any
		// waiting dialog.
		showLocation(latitude, longitude, deltaMinutes);

		return v;
	}
	
	@Override
	public void showMessageRes(int resId) {
		Logger.trace();
		// Each call creates a new dialog and replaces the reference, so onDataLoaded can close
		// only the most recent one.
		waitingDialog = new ActionWaitingDialog();
		waitingDialog.setMessageRes(resId);
		waitingDialog.show(getFragmentManager(), "waiting_action_dlg");
	}

	@Override
	public void hideProgress() {
	}

	public void showActionResult(boolean success, int messageResId) {
		Logger.trace();
		resultDialog = new StatusDialog();
		resultDialog.setProtected(success);
		resultDialog.setMessage(messageResId);
		// Shown through the activity's support fragment manager, while the waiting dialog uses
		// getFragmentManager.
		FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
		resultDialog.show(fragmentManager, "antitheft_action_result_dlg");
	}
	
	@Override
	public void onDataLoaded() {
		// getDialog is null before the dialog is created, so this does nothing when no waiting
		// dialog is up, and it can be called repeatedly.
		if (waitingDialog != null && waitingDialog.getDialog() != null) {
			waitingDialog.getDialog().dismiss();
		}
	}

	@Override
	public void setStatus(boolean success, int messageResId) {
		// Closes the waiting dialog before the result dialog opens.
		onDataLoaded();
		showActionResult(success, messageResId);
	}

	@Override
	public void showLocation(double latitude, double longitude, int deltaMinutes) {
		onDataLoaded();
		LatLng latLng = new LatLng(latitude, longitude);
		CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15);
		// Clearing removes the previous marker, so only the newest position is marked.
		map.clear();
		map.moveCamera(update);
		map.getUiSettings().setMapToolbarEnabled(false);
		map.addMarker(new MarkerOptions().position(latLng));
		
		deviceNameView.setText(deviceName);
		// deltaMinutes is both the quantity and the argument; for example, 5 selects the plural
		// form and fills in 5.
		lastStatusView.setText(getResources().getQuantityString(
				StringIds.last_device_location, deltaMinutes, deltaMinutes));
		addressView.setText(MiscUtils.getAddressFromLatLng(getContext(), latLng));
	}
	
	@Override
	public void onDataRefreshed() {
		showMessageRes(StringResources.dialog_title_locate);
	}
	
	@Override
	public void showDialog() {
		onDataLoaded();
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showErrorRes(int messageResId) {
		showMessage(getResources().getString(messageResId));
	}

	@Override
	public void setDeviceLocked(boolean locked) {
		deviceLocked = locked;
		if (locked) {
			lockButton.setText(getString(StringResources.action_button_unlock));
		} else {
			lockButton.setText(getString(StringResources.action_button_lock));
		}
	}
	
	@Override
	public void clearView() {
	}
	
	@Override
	public void onClick(View v) {
		final int id = v.getId();
		// Debounce: a tap counts only if at least 1000 ms have passed since the last accepted one.
		// For example, taps at 5000 ms and 5600 ms accept only the first, and the next tap is
		// accepted from 6000 ms. The stamp is refreshed only on accepted taps.
		if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
			lastClickTime = SystemClock.elapsedRealtime();
			if (id == ViewIds.frame_shout) {
				actionController.performAction(DeviceAction.SHOUT);
				Analytics.trackEvent(getContext(), "Anti-theft_actions", "Shout_full_screen", "Tap", null);
			} else if (id == ViewIds.frame_lock) {
				// The label does not change here; it changes only when the presenter later calls
				// setDeviceLocked.
				if (deviceLocked) {
					actionController.performAction(DeviceAction.UNLOCK);
					Analytics.trackEvent(getContext(), "Anti-theft_actions", "Unlock_full_screen", "Tap", null);
				} else {
					actionController.performAction(DeviceAction.LOCK);
					Analytics.trackEvent(getContext(), "Anti-theft_actions", "Lock_full_screen", "Tap", null);
				}
			} else if (id == ViewIds.refresh_icon) {
				actionController.performAction(DeviceAction.LOCATE);
				Analytics.trackEvent(getContext(), "Anti-theft_actions", "Locate_again_full_screen", "Tap", null);
			}
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		// Paired with markReady and registerReceiver in onResume, so results that arrive while
		// paused are not delivered to this receiver.
		AVGZenApplication.clearReady();
		// stop listener
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(actionReceiver);
	}
	
	@Override
	public void onResume() {
		super.onResume();

		AVGZenApplication.markReady();
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(actionReceiver, resultFilter);
		
		// Get the information about the last action that wasn't reported yet
		final boolean showResult = AVGZenApplication.getAppSettings().getFlag("AVG_AT_ACTION_FINISHED", false);
		if (showResult) {
			final boolean success = AVGZenApplication.getAppSettings().getFlag("AVG_AT_ACTION_WAS_SUCCESSFUL", false);
			actionController.onVerificationResult(success);
			AVGZenApplication.getAppSettings().setFlag("AVG_AT_ACTION_FINISHED", false);
		}
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Closes a waiting dialog that is still open when the fragment leaves its activity.
		onDataLoaded();
	}
}
