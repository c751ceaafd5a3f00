/*
 * Shows the anti-theft state of one device in a detail screen and passes button taps to an
 * AntiTheftPresenter, which calls back through the HomeView methods to swap the map, waiting and
 * locate layouts and to show waiting or result dialogs. setupUi creates the presenter, attaches it
 * to the DetailFragment found by tag and reads any push action from that fragment. After that,
 * setRegistered and setEmail redraw the view through updateState. The host context must be a
 * FragmentActivity, since the dialogs, the fragment lookup and the map fragment all go through its
 * support fragment manager. The locked flag decides whether the lock button asks for LOCK or
 * UNLOCK.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringIds;
import com.ixvozo.libzen.ResourceIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.DeviceStateView;
import com.ixvozo.libzen.activities.HomeView;
import com.ixvozo.libzen.activities.devices.DetailFragment;
import com.ixvozo.libzen.antitheft.AntiTheftPresenter;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.appsupport.MiscUtils;
import com.ixvozo.libzen.dialogs.ActionWaitingDialog;
import com.ixvozo.libzen.dialogs.BasicWaitingDialog;
import com.ixvozo.libzen.dialogs.StatusDialog;
import com.ixvozo.libzen.model.json.DeviceState;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.dialogs.WaitingDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class AntiTheftView extends LinearLayout implements View.OnClickListener, HomeView {

	private Button locateButton;
	private Button lockButton;
	private Button shoutButton;
	private ImageView backgroundImage;
	private LinearLayout newAntiTheftLayout;
	private LinearLayout mapContainer;
	private LinearLayout waitingLocationLayout;
	private GoogleMap map;
	private TextView deviceNameText;
	private TextView lastStatusText;
	private TextView addressText;
	/**
	 * Package-visible, like listener, deviceName and locked, so MapClickListener can build and
	 * replace the state when the small map is tapped; a non-null value makes updateState choose
	 * the active layout.
	 */
	DeviceState deviceState;
	DeviceStateView listener;
	String deviceName;
	private BadgeComponentLayout badge;
	private AntiTheftPresenter presenter;
	private StatusDialog resultDialog;

	private WaitingDialog waitingDialog;

	private TextView registeredText = null;
	private TextView emailText = null;
	private Boolean registered = false;
	private String email = "";
	private TextView cancelAction;
	private ImageView refreshIcon;
	private String deviceLabel;
	private boolean deviceRegistered;
	private String deviceId;
	/**
	 * Holds the last value passed to setDeviceLocked; onClick reads it to choose UNLOCK over LOCK.
	 */
	boolean locked = false;
	/**
	 * Both are taken from DetailFragment in setupUi; when fragmentFlag is set, a finished action
	 * result is reported against pendingAction and the view keeps the active layout even without a
	 * device state.
	 */
	private DeviceAction pendingAction;
	private boolean fragmentFlag;
	/**
	 * Set when clearView runs and never cleared here, so later updateState calls keep the active
	 * layout even while deviceState is null.
	 */
	private boolean protectionEnabled = false;
	private View separator;
	/**
	 * Elapsed-realtime of the last accepted tap, used by onClick to drop repeats that come within
	 * 1000 ms.
	 */
	private long lastClickTime = 0;

	public AntiTheftView(Context context, DeviceStateView listener, String email, boolean registered, DeviceState deviceState, String deviceName, String deviceLabel, String deviceId) {
		super(context);
		this.listener = listener;
		this.email = email;
		this.registered = registered;
		this.deviceState = deviceState;
		this.deviceName = deviceName;
		this.deviceLabel = deviceLabel;
		// Checks whether the shown device id is the one running the app; setupUi uses this to skip
		// fetching devices for the local device.
		deviceRegistered = AVGZenApplication.getInstance().isThisDevice(deviceId);
		this.deviceId = deviceId;
		setupUi(context);
	}

	private void setupUi(Context context) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(LayoutIds.detail_antitheft_layout, this);
		// The presenter must exist before the DetailFragment lookup below, which attaches it as a
		// remote filter.
		presenter = new AntiTheftPresenter(this, (FragmentActivity) (getContext()), deviceLabel, deviceId);
		Fragment fr = ((FragmentActivity) getContext()).getSupportFragmentManager().findFragmentByTag("DetailFragment");

		// Only a DetailFragment registered under that tag supplies the push action; otherwise
		// pendingAction stays null and fragmentFlag stays false.
		if (fr instanceof DetailFragment) {
			((DetailFragment) fr).attachRemoteFilter(presenter);
			pendingAction = ((DetailFragment) fr).getPushAction();
			fragmentFlag = ((DetailFragment) fr).isFromPush();
		}

		registeredText = (TextView) findViewById(ViewIds.row_registered_txt);
		emailText = (TextView) findViewById(ViewIds.row_email_txt);
		locateButton = (Button) findViewById(ViewIds.button_locate);
		locateButton.setOnClickListener(this);
		lockButton = (Button) findViewById(ViewIds.button_lock);
		lockButton.setOnClickListener(this);
		shoutButton = (Button) findViewById(ViewIds.button_shout);
		shoutButton.setOnClickListener(this);

		cancelAction = (TextView) findViewById(ViewIds.cancel_action);
		cancelAction.setOnClickListener(this);
		refreshIcon = (ImageView) findViewById(ViewIds.refresh_icon);
		refreshIcon.setOnClickListener(this);
		deviceNameText = (TextView) findViewById(ViewIds.txt_device_name);
		lastStatusText = (TextView) findViewById(ViewIds.txt_device_last_status);
		addressText = (TextView) findViewById(ViewIds.txt_device_address);
		newAntiTheftLayout = (LinearLayout) findViewById(ViewIds.new_antitheft_component);
		waitingLocationLayout = (LinearLayout) findViewById(ViewIds.waiting_location);
		backgroundImage = (ImageView) findViewById(ViewIds.background_image);
		separator = findViewById(ViewIds.separator);

		mapContainer = (LinearLayout) findViewById(ViewIds.map_container);
		// The map fragment is looked up by id in the activity's fragment manager, so the inflated
		// layout must place it there; getMap returns the map that showLocation draws on.
		SupportMapFragment mMapFrag = ((SupportMapFragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentById(ViewIds.map));
		map = mMapFrag.getMap();
		badge = (BadgeComponentLayout) findViewById(ViewIds.badge);

		// Fetches the device list only when there is no state yet, the account is registered, the
		// device is not this one and the view was not opened from a push.
		if (deviceState == null && registered && !deviceRegistered && !fragmentFlag) {
			presenter.performAction(DeviceAction.GET_DEVICES);
		}

	}

	/**
	 * Redraws from registered, deviceState and protectionEnabled; setRegistered and setEmail call
	 * it.
	 */
	private void updateState() {
		if (registered) {

			// A finished-action flag in app settings is reported to the presenter and then
			// cleared, so the next updateState does not report the same result again.
			if (AVGZenApplication.getAppSettings().getFlag("AVG_AT_ACTION_FINISHED", false)) {
				boolean status = AVGZenApplication.getAppSettings().getFlag("AVG_AT_ACTION_WAS_SUCCESSFUL", false);
				// When the view was opened from a push, the presenter's current action is first
				// set to the push action, so the result is reported against it.
				if (fragmentFlag) presenter.setCurrentAction(pendingAction);
				presenter.onVerificationResult(status);
				AVGZenApplication.getAppSettings().setFlag("AVG_AT_ACTION_FINISHED", false);
			}
			if (deviceState != null) {
				showActiveState();
			} else if (protectionEnabled || fragmentFlag) {
				showActiveState();
			} else {
				showNotProtectedState();
			}

		} else {
			showInactiveState();
		}

	}

	private void showInactiveState() {
		separator.setVisibility(View.GONE);
		registeredText.setText(getResources().getString(StringResources.anti_Theft_State_bad));
		registeredText.setTextColor(getResources().getColor(ResourceIds.orange_text));
		registeredText.setVisibility(View.VISIBLE);
		emailText.setVisibility(View.GONE);
		newAntiTheftLayout.setVisibility(View.GONE);
	}

	/**
	 * clearView runs first so the badge and action layout are shown; with a deviceState the lock
	 * button text and the map follow it, otherwise only the texts are hidden.
	 */
	public void showActiveState() {
		clearView();

		if (deviceState != null) {
			// Sets the lock button to match the locked flag of the state.
			setDeviceLocked(deviceState.isLocked());
			showLocation(deviceState.getLatitude(), deviceState.getLongitude(), deviceState.getDeltaMin());
		}
		registeredText.setVisibility(View.GONE);
		emailText.setVisibility(View.GONE);
	}

	public void showNotProtectedState() {

		registeredText.setVisibility(View.VISIBLE);
		registeredText.setText(getResources().getString(StringResources.anti_Theft_State_ok));
		registeredText.setTextColor(getResources().getColor(ResourceIds.green_text));
		emailText.setText(email);
		emailText.setVisibility(View.VISIBLE);

		separator.setVisibility(View.GONE);
	}

	/**
	 * Replaces the waiting or locate layout with the map; zoom 15 centres on the point, and clear
	 * drops the earlier marker so only one remains. The quantity string uses minutes both to pick
	 * the plural form and as the shown value, so 1 and 5 pick different forms.
	 */
	@Override
	public void showLocation(double latitude, double longitude, int minutes) {
		Analytics.trackEvent(getContext(), "Anti-theft_actions", "Small_map_displayed", "View", null);

		waitingLocationLayout.setVisibility(View.GONE);
		locateButton.setVisibility(View.GONE);
		backgroundImage.setVisibility(View.GONE);
		mapContainer.setVisibility(View.VISIBLE);
		LatLng deviceLocation = new LatLng(latitude, longitude);

		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(deviceLocation, 15);
		map.clear();
		map.moveCamera(cameraUpdate);
		map.addMarker(new MarkerOptions().position(deviceLocation));
		// The listener captures these coordinates and minutes, so a tap opens the state for this
		// fix rather than a later one.
		map.setOnMapClickListener(new MapClickListener(this, latitude, longitude, minutes));
		deviceNameText.setText(deviceName);
		lastStatusText.setText(getResources().getQuantityString(StringIds.last_device_location, minutes, minutes));
		String address = MiscUtils.getAddressFromLatLng(getContext(), deviceLocation);
		addressText.setText(address);
	}

	/**
	 * Switches to the waiting-for-location layout while a locate request runs.
	 */
	@Override
	public void onDataRefreshed() {
		Analytics.trackEvent(getContext(), "Anti-theft_actions", "Locating", "View", null);

		mapContainer.setVisibility(View.GONE);
		waitingLocationLayout.setVisibility(View.VISIBLE);
		locateButton.setVisibility(View.GONE);
		backgroundImage.setVisibility(View.GONE);
	}

	/**
	 * Brings back the locate button and background and hides both the map and the waiting layout.
	 */
	@Override
	public void showDialog() {
		waitingLocationLayout.setVisibility(View.GONE);
		mapContainer.setVisibility(View.GONE);
		locateButton.setVisibility(View.VISIBLE);
		backgroundImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showErrorRes(int error) {
		showMessage(getResources().getString(error));
	}

	@Override
	public void showMessageRes(int actionMessage) {
		Logger.trace();

		// Overwrites any earlier reference; onDataLoaded and setStatus dismiss whichever waiting
		// dialog was stored last.
		waitingDialog = new ActionWaitingDialog();
		waitingDialog.setMessageRes(actionMessage);
		FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		waitingDialog.show(fm, "waiting_action_dlg");
	}

	@Override
	public void hideProgress() {
		Logger.trace();

		// Shows a plain waiting dialog under the same tag as showMessageRes and stores it in
		// waitingDialog, so the same dismiss paths close it.
		waitingDialog = new BasicWaitingDialog();
		FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		waitingDialog.show(fm, "waiting_action_dlg");
	}

	@Override
	public void onDataLoaded() {
		// Checking getDialog skips the dismiss when the dialog fragment holds no dialog.
		if (waitingDialog != null && waitingDialog.getDialog() != null) waitingDialog.getDialog().dismiss();

	}

	@Override
	public void clearView() {
		// Marks protection as enabled so updateState keeps the active layout from now on, then
		// shows the protected badge and the action buttons.
		protectionEnabled = true;
		badge.setIcon(ProtectionStatus.PROTECTED);
		badge.setDescription(getResources().getString(StringResources.tile_anti_theft));
		newAntiTheftLayout.setVisibility(View.VISIBLE);
		separator.setVisibility(View.VISIBLE);

		registeredText.setVisibility(View.GONE);
		emailText.setVisibility(View.GONE);

	}

	public void showResultDialog(boolean status, int message) {
		Logger.trace();

		resultDialog = new StatusDialog();
		resultDialog.setProtected(status);
		resultDialog.setMessage(message);
		FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
		resultDialog.show(fm, "antitheft_action_result_dlg");
	}

	@Override
	public void setStatus(boolean flag, int message) {
		// The waiting dialog is closed before the result dialog opens, so the two are not on
		// screen together.
		if (waitingDialog != null && waitingDialog.getDialog() != null) waitingDialog.getDialog().dismiss();

		showResultDialog(flag, message);
	}

	public void setRegistered(boolean registered) {
		this.registered = registered;
		updateState();
	}

	public void setEmail(String email) {
		this.email = email;
		updateState();
	}

	public void setDeviceState(DeviceState deviceState) {
		// Only stores the state; the layout changes on the next updateState, which is reached
		// through setRegistered or setEmail.
		this.deviceState = deviceState;
	}

	/**
	 * The label names the action the next tap performs: a locked device shows unlock.
	 */
	@Override
	public void setDeviceLocked(boolean locked) {
		this.locked = locked;
		if (locked) {
			lockButton.setText(getResources().getString(StringResources.action_button_unlock));
		} else {
			lockButton.setText(getResources().getString(StringResources.action_button_lock));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Cancel skips the tap debounce, so a request can be cancelled right after another tap.
		if (id == ViewIds.cancel_action) {
			presenter.cancelRequest();
			Analytics.trackEvent(getContext(), "Anti-theft_actions", "Cancel", "Tap", null);
		} else {
			// ignore taps that follow the previous one within a second
			if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
				return;
			}
			// lastClickTime changes only on accepted taps: taps at 5000 ms and 5600 ms leave it at
			// 5000, so a tap at 6100 ms passes with a 1100 ms gap.
			lastClickTime = SystemClock.elapsedRealtime();

			if (id == ViewIds.button_shout) {
				presenter.performAction(DeviceAction.SHOUT);
				Analytics.trackEvent(getContext(), "Anti-theft_actions", "Shout", "Tap", null);
			} else if (id == ViewIds.button_lock) {
				if (locked) {
					presenter.performAction(DeviceAction.UNLOCK);
					Analytics.trackEvent(getContext(), "Anti-theft_actions", "Unlock", "Tap", null);
				} else {
					presenter.performAction(DeviceAction.LOCK);
					Analytics.trackEvent(getContext(), "Anti-theft_actions", "Lock", "Tap", null);
				}

			} else if (id == ViewIds.button_locate) {
				presenter.performAction(DeviceAction.LOCATE);
				Analytics.trackEvent(getContext(), "Anti-theft_actions", "Locate", "Tap", null);

			} else if (id == ViewIds.refresh_icon) {
				// The refresh icon asks for the same LOCATE action as the locate button but is
				// logged under its own analytics label.
				presenter.performAction(DeviceAction.LOCATE);
				Analytics.trackEvent(getContext(), "Anti-theft_actions", "Locate_again", "Tap", null);

			}
		}

	}

}
