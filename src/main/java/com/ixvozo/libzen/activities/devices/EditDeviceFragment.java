/*
 * Screen for renaming a device, changing its type, or removing it. onCreate reads the device id
 * from the arguments. onStart attaches listeners to any rename or remove request still pending,
 * then loads the device from the shared data, and a background task fills the type rows. Saving or
 * removing sends a network request keyed by the device id; on success the device is fetched again
 * and handed to a parse task, and loadDevices later refreshes the screen or closes it. Failures
 * clear the cached request, and an unauthorized response logs the user out.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.DeviceType;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.dialogs.RemoveDeviceDialog;
import com.ixvozo.libzen.dialogs.RemoveDeviceListener;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.request.GetDeviceRequest;
import com.ixvozo.libzen.request.InvitationCancelRequest;
import com.ixvozo.libzen.request.RemoveDeviceRequest;
import com.ixvozo.libzen.request.RenameDeviceRequest;
import com.ixvozo.libzen.request.UnlinkDeviceRequest;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.widgets.DeviceRow;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class EditDeviceFragment extends BaseFragment implements RemoveDeviceListener {
	
	private EditText nameField = null;
	private LinearLayout deviceTypesList = null;
	/**
	 * Hidden until loadDeviceData shows it for a device other than the application's own Zen
	 * device.
	 */
	private FrameLayout removeButton = null;
	/**
	 * ID of the selected device
	 */
	String deviceId = null;
	/**
	 * Index of the device type in the device types list
	 */
	private int selectedTypeIndex = 0;
	/**
	 * List of device types
	 */
	private List<DeviceType> deviceTypes = new ArrayList<DeviceType>();
	/**
	 * The original device data
	 */
	private Device device = null;
	/**
	 * Indicate if this is the first time we load the data (used to pre-populate the fields)
	 */
	private boolean firstLoad = true;
	
	
	/**
	 * Inflates the layout and wires the name field and the back, save and remove controls.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(LayoutIds.edit_activity, container, false);
		
		nameField = (EditText) view.findViewById(ViewIds.settings_device_name);
		deviceTypesList = (LinearLayout) view.findViewById(ViewIds.settings_device_types_list);
		
		nameField.setOnFocusChangeListener(new DeviceNameFocusListener(this));
		
		view.findViewById(ViewIds.settings_button_back).setOnClickListener(new CancelClickListener(this));
		view.findViewById(ViewIds.settings_button_save).setOnClickListener(new SaveClickListener(this));
		
		removeButton = (FrameLayout) view.findViewById(ViewIds.settings_button_remove);
		removeButton.setVisibility(View.GONE);
		removeButton.setOnClickListener(new RemoveClickListener(this));
		
		return view;
	}
	
	/**
	 * Without an edit.device.id argument the screen shows a load error and closes, because every
	 * request and cache key is built from deviceId.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle args = getArguments();
		if (args != null && args.containsKey("edit.device.id")) {
			deviceId = args.getString("edit.device.id");
			
			Logger.debug("EditFragment -> device id is " + deviceId);
			
		} else {
			finishWithLoadError();
		}
	}
	
	/**
	 * Runs on every start, so a rename or remove request still in flight reports back to this
	 * instance. The keys must match the ones used in saveDevice and onRemove.
	 */
	@Override
	public void onStart() {
		super.onStart();
		
		checkLoggedIn();
		
		spiceManager.addListenerIfPending(String.class, "ZEN_EDIT_DEVICE_" + deviceId, new EditDeviceBooleanListener(this));
		spiceManager.addListenerIfPending(String.class, "ZEM_REMOVE_DEVICE" + deviceId, new RemoveDeviceBooleanListener(this));
		
		// The device is read from the shared data again on every start.
		loadDeviceData();
		
		Analytics.trackScreen(getActivity(), "Edit_Device");
	}
	
	/**
	 * Save the new data
	 */
	final void saveDevice() {
		
		// The name is trimmed, so a name made only of spaces counts as empty and is rejected with
		// a toast.
		String deviceName = nameField.getText().toString().trim();
		
		if (deviceName.equals("")) {
			Toast.makeText(getActivity(), getString(StringResources.settings_device_name_empty), Toast.LENGTH_SHORT).show();
			
		} else if (NetworkUtils.isNetworkAvailable(getActivity())) {
			
			String type;
			// If the types list is empty or not loaded yet, or no type matches the device, the
			// device's current type is sent so the rename keeps it.
			try {
				type = deviceTypes.get(selectedTypeIndex).id;
			} catch (IndexOutOfBoundsException e) {
				type = device.getDeviceType().name();
			}
			
			RenameDeviceRequest request = new RenameDeviceRequest(deviceId, type, deviceName);
			
			// The request is keyed by ZEN_EDIT_DEVICE_ plus the id with an expiry of 0; that is
			// the same key onStart and the listeners use.
			spiceManager.execute(request, "ZEN_EDIT_DEVICE_" + deviceId, 0L, new EditDeviceStringListener(this));
            // The wait dialog stays open through the follow-up fetch, until a failure handler or
            // loadDevices dismisses it.
            showWaitDialog();
            
        } else {
            Toast.makeText(getActivity(), getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT).show();
        }
	}
	
	/**
	 * Display the remove device dialog
	 */
	final void showRemoveDialog() {
		// Does nothing until loadDeviceData has stored a device.
		if (device != null) {
			
			RemoveDeviceDialog dialog = new RemoveDeviceDialog();
			
			DeviceState deviceItem = new DeviceState(device);
			dialog.setDevice(deviceItem);
			dialog.setListener(this);
			
			if (dialog.hasDevice()) {
				dialog.show(getActivity().getSupportFragmentManager(), "remove_device_dlg");
			}
		}
	}
	
	@Override
	public void onLogout() {
		// Marks the application busy, dismisses any wait dialog and closes the screen.
		AVGZenApplication.getInstance().setBusy(true);
		dismissWaitDialog();
		getActivity().finish();
	}
	
	@Override
	public void onUpdate() {
		// Reloads the device after the base update so the screen follows changes to the shared
		// data.
		super.onUpdate();
		loadDeviceData();
	}
	
	/**
	 * Load the device data and initiate the retrieval of the device types
	 */
	private void loadDeviceData() {
		
		// Any exception while reading the shared data is logged and treated like a missing device.
		Device device = null;
		try {
			device = ZenDataManager.getInstance().getZenData().getDevices().get(deviceId);
		} catch (Exception exc) {
			Logger.error("loadDeviceData: cannot load devie. Error: " + exc.getMessage());
		}
		
		if (device == null) {
			
			// The wait dialog is dismissed before finishing because a reload can follow a save or
			// remove that opened it.
			dismissWaitDialog();
			
			finishWithLoadError();
			
		} else {
			
			this.device = device;
			
			// Fields are filled only on the first successful load, so later refreshes keep what
			// the user has typed.
			if (firstLoad) {
				
				// populate the name
				if (device.shared_data.name != null) {
					nameField.setText(device.shared_data.name);
					nameField.setHint(device.shared_data.name);
					
				} else {
					nameField.setText("");
				}
				// Places the cursor after the last character.
				nameField.setSelection(nameField.getText().length());
				
				firstLoad = false;
			}
			
			
            // Type rows are rebuilt on every load; the task reads the types for the device's
            // platform and calls showDeviceTypes, which also dismisses the wait dialog.
            new LoadDeviceTypesTask(this, device.getPlatform()).execute(new Void[0]);
            
            // The device whose id matches the application's own Zen device id can't be removed
            // from this screen.
            if (device.id.equals(AVGZenApplication.getInstance().getZenDeviceId())) {
            	removeButton.setVisibility(View.GONE);
            } else {
            	removeButton.setVisibility(View.VISIBLE);
            }
		}
	}
	
	/**
	 * Fill the device types list, marking the type of the current device
	 */
	void showDeviceTypes(List<DeviceType> deviceTypes) {
		
		// The entries are copied into this fragment's own list, so the caller's list object is not
		// kept.
		this.deviceTypes.clear();
		this.deviceTypes.addAll(deviceTypes);
		
		// Old rows are removed first so repeated loads don't add duplicate rows.
		deviceTypesList.removeAllViewsInLayout();
		// Reset before the loop. If several types match, the last matching index is kept.
		selectedTypeIndex = -1;
		
		for (int i = 0; i < this.deviceTypes.size(); i++) {
			DeviceType deviceType = this.deviceTypes.get(i);
			
			DeviceRow view = new DeviceRow(getActivity());
			view.setName(getResources().getString(ZenRepository.getStringIdOrFallback(deviceType.nameResource)));
			view.setIconResource(ZenRepository.getDrawableId(deviceType.iconResource));
			
			// Types are matched by name. If none matches, selectedTypeIndex stays -1 and no row is
			// marked.
			if (device.getDeviceType().name().equals(deviceType.id)) {
				view.setSelected(true);
				view.setChecked(true);
				selectedTypeIndex = i;
				
			} else {
				view.setSelected(false);
				view.setChecked(false);
			}
			
			// The row's index must equal its child position in deviceTypesList, which holds
			// because each row is added at index i below.
			view.setOnClickListener(new DeviceTypeClickListener(this, i));
			
			// Rows fill the parent with weight 1, so each row gets an equal share of the list.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
			deviceTypesList.addView(view, i, params);
		}
		
		dismissWaitDialog();
	}
	
	/**
	 * Select the device type
	 * @param index {@link DeviceType} index
	 */
	void selectDeviceType(int index) {
		
		Logger.debug("Selected device type index: " + index);
		
		// getChildAt gives null for an index with no row, and the resulting NullPointerException
		// is only logged. In that case selectedTypeIndex keeps its old value.
		try {
			
			// -1 means no row is marked yet, so there is no old border to clear.
			if (selectedTypeIndex >= 0) {
				((DeviceRow) deviceTypesList.getChildAt(selectedTypeIndex)).setBorder(false);
			}
			((DeviceRow) deviceTypesList.getChildAt(index)).setBorder(true);
			
			// saveDevice sends the type at this index. For example, tapping row 2 after row 0
			// moves the border and sends the third type's id.
			selectedTypeIndex = index;
			
		} catch (NullPointerException e) {
			Logger.error("Get device type returns null (Index: " + index + ")");
			Logger.error(e);
		}
	}
	
	@Override
	public String getScreenName() {
		return "EditFragment";
	}

	/**
	 * The device fetched after a rename or remove has been stored: show it again, and have home
	 * reload it when the user returns there. A removed device is gone from the data, and the
	 * screen closes.
	 */
	@Override
	public void loadDevices() {
		dismissWaitDialog();
		if (ZenDataManager.getInstance().getZenData().getDevices().containsKey(deviceId)) {
			onUpdate();
		} else {
			getActivity().finish();
		}
	}
	
	/**
	 * Edit device failed (edit device or fetch the device for rename)
	 * @param e
	 */
	void onEditDeviceFailed(SpiceException e) {
		
		// Also reached when the device fetch after a rename or remove fails; the rename key's
		// cached data is cleared either way.
		spiceManager.removeDataFromCache(String.class, "ZEN_EDIT_DEVICE_" + deviceId);
		dismissWaitDialog();
		
		// Check if the session is valid
	    if ((e.getCause() instanceof ApiException) && (((ApiException) e.getCause()).getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED)) {
	        
	        Logger.debug("APPLOG", "InvitationListener Receive UNAUTHORIZED status response code");
	        
	        // Only an ApiException cause carrying HTTP 401 logs out; any other failure shows the
	        // toast below.
	        logout();
			
	    } else {
	    	Toast.makeText(getActivity(), getString(StringResources.settings_edit_device_fails), Toast.LENGTH_SHORT).show();
	    }
	}
	
	/**
	 * Device edited successfully, now get the device
	 */
	final void onEditDeviceSucceeded() {
		
		// Clears the cached rename result, then keeps a wait dialog up while the device is fetched
		// again.
		spiceManager.removeDataFromCache(String.class, "ZEN_EDIT_DEVICE_" + deviceId);
		
		showWaitDialog();
		
		fetchDevice();
	}
	
	/**
	 * We could not load an essential data so we stop the activity
	 */
	private void finishWithLoadError() {
		Toast.makeText(getActivity(), getString(StringResources.setting_device_cannot_loaded), Toast.LENGTH_SHORT).show();
		getActivity().finish();
	}
	
	/**
	 * Get the device after rename or remove operations
	 */
	private void fetchDevice() {
		// Any cached copy under ZEN_GET_DEVICE_ plus the id is removed before the fetch, and the
		// new request runs without a cache key.
		spiceManager.removeDataFromCache(String.class, "ZEN_GET_DEVICE_" + deviceId);
		
		GetDeviceRequest request = new GetDeviceRequest(deviceId);
		spiceManager.execute(request, new GetDeviceListener(this));
	}
	
	/**
	 * Remove device failed
	 * @param e
	 */
	void onEditDeviceFailedAgain(SpiceException e) {
		// Failure path for remove, cancel and unlink requests. It clears the remove key and, like
		// onEditDeviceFailed, logs out only on HTTP 401.
		spiceManager.removeDataFromCache(String.class, "ZEM_REMOVE_DEVICE" + deviceId);
		
		dismissWaitDialog();
		
		// Check if the session is valid
	    if ((e.getCause() instanceof ApiException) && (((ApiException) e.getCause()).getErrorCode() == HttpURLConnection.HTTP_UNAUTHORIZED)) {
	        
	        Logger.debug("APPLOG", "InvitationListener Receive UNAUTHORIZED status response code");
	        
	        logout();
			
	    } else {
	    	Toast.makeText(getActivity(), getString(StringResources.settings_edit_device_fails), Toast.LENGTH_SHORT).show();
	    }
	}
	
	/**
	 * Remove device operation finished
	 */
	final void onRemoveDeviceSucceeded() {
		
		// After a removal the device is fetched again, just as after a rename.
		spiceManager.removeDataFromCache(String.class, "ZEM_REMOVE_DEVICE" + deviceId);
		
		showWaitDialog();
		
		fetchDevice();
	}
	
	@Override
	public void onRemove(DeviceState item) {
		
		// Without a network only a toast is shown and no request is sent.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			
            showWaitDialog();
            
            // A device missing from the shared data closes the screen with the load error.
            if (!ZenDataManager.getInstance().getZenData().getDevices().containsKey(deviceId)) {
            	finishWithLoadError();
            	
            } else {
            	Device device = ZenDataManager.getInstance().getZenData().getDevices().get(deviceId);
            	
            	if (device != null) {
            		
            		SpiceRequest<String> request = null;
            		
            		// The request depends on the device's cloud state: a pending device's
            		// invitation is cancelled, an accepted device is unlinked, and any other state
            		// uses a plain remove.
            		if (device.cloud_data.state.equals(DeviceState2.pending.name())) {
            			request = new InvitationCancelRequest(deviceId);
            			
            		} else if (device.cloud_data.state.equals(DeviceState2.accepted.name())) {
            			request = new UnlinkDeviceRequest(deviceId);
            			
            		} else {
            			request = new RemoveDeviceRequest(deviceId);
            		}
            		
            		// Keyed by ZEM_REMOVE_DEVICE plus the id, which matches onStart's pending
            		// listener and the cache clearing in both outcomes.
            		spiceManager.execute(request, "ZEM_REMOVE_DEVICE" + deviceId, 0L, new RemoveDeviceStringListener(this));
            	}
            }
            
        } else {
        	Toast.makeText(getActivity(), getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT).show();
        }
		
	}
	
	@Override
	public void onRemovePending(DeviceState item) {
		
	}
}
