/*
 * Shows the user's devices in a gallery and, for the selected one, a detail fragment chosen by
 * login state, terms acceptance and device state. Device lists reach populateDevices either
 * directly or through onDevicesLoaded. populateDevices appends an add-device entry, totals scores,
 * takes the highest protection level and restores the previous selection by id. Rename, remove,
 * cancel-invitation and resend-invitation share one progress dialog and send a request to
 * requestManager under a string key. Their success paths drop the "ZEN_DATA" entry and call
 * fetchZenData to reload. onStart reattaches listeners under the same keys, so any key changed
 * when sending must be changed there too.
 */
package com.ixvozo.zen.activities;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.Toast;

import com.ixvozo.toolkit.ToolkitBinder;
import com.ixvozo.toolkit.log.ToolkitLog;
import com.ixvozo.toolkit.zen.ZenToolkit;
import com.ixvozo.ui.general.components.DrawerActivity;
import com.ixvozo.ui.general.components.FragmentType;
import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.PendingAction;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.StringIds;
import com.ixvozo.zen.adapters.DeviceAdapter;
import com.ixvozo.zen.dialogs.DeviceOptionsDialog;
import com.ixvozo.zen.dialogs.DeviceOptionsListener;
import com.ixvozo.zen.dialogs.RemoveDeviceDialog;
import com.ixvozo.zen.dialogs.RemoveDeviceListener;
import com.ixvozo.zen.dialogs.RenameDeviceDialog;
import com.ixvozo.zen.dialogs.RenameDeviceListener;
import com.ixvozo.zen.exceptions.ZenHttpException;
import com.ixvozo.zen.fragments.DeviceStatusFragment;
import com.ixvozo.zen.fragments.DeviceStatusListener;
import com.ixvozo.zen.fragments.DeviceTermsFragment;
import com.ixvozo.zen.fragments.InvitationListener;
import com.ixvozo.zen.fragments.LoginPromptFragment;
import com.ixvozo.zen.fragments.PendingDeviceFragment;
import com.ixvozo.zen.model.DeviceItem;
import com.ixvozo.zen.model.ProtectionLevel;
import com.ixvozo.zen.requests.CancelRequest;
import com.ixvozo.zen.requests.InviteRequest;
import com.ixvozo.zen.requests.RemoveAcceptedDeviceRequest;
import com.ixvozo.zen.requests.RemoveDeviceRequest;
import com.ixvozo.zen.requests.RenameRequest;
import com.ixvozo.zen.requests.ZenRequest;
import com.ixvozo.zen.tasks.ZenDataTask;
import com.ixvozo.zen.tasks.ZenRemoveDeviceTask;
import com.ixvozo.zen.types.ActionCategory;
import com.ixvozo.zen.types.DeviceKind;
import com.ixvozo.zen.types.DeviceOrigin;
import com.ixvozo.zen.types.DeviceState;
import com.ixvozo.zen.utils.Navigator;
import com.ixvozo.zen.utils.NetworkUtils;

import org.apache.http.HttpStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for its own dialogs and fragments, passing this into each dialog or
 * fragment it creates.
 */
public class HomeActivity extends BaseHomeActivity implements ZenDeviceCallbacks, DeviceOptionsListener, RenameDeviceListener,
		RemoveDeviceListener, InvitationListener, DeviceStatusListener {
	
	/**
	 * Set only when the gallery has no adapter yet; later lists are pushed through setItems on the
	 * gallery's existing adapter.
	 */
	private DeviceAdapter deviceAdapter = null;
	/**
	 * Sum of the scores counted by the last populateDevices call; reset to zero at the start of
	 * each call.
	 */
	int totalScore = 0;
	/**
	 * Copy of the list last shown, including the trailing add-device entry, so once populated the
	 * last index is always that entry.
	 */
	ArrayList<DeviceItem> devices = new ArrayList<DeviceItem>();

	/**
	 * An empty string means nothing is selected yet; populateDevices then falls back to index 0.
	 */
	String selectedDeviceId = "";
	/**
	 * Stays -1 until the first populateDevices call; populateDevices and onStart use it to find a
	 * neighbouring device.
	 */
	int selectedIndex = -1;
	DeviceOptionsDialog pendingDialog = null;

	/**
	 * Looked up in onCreate before refreshDevices; populateDevices dereferences it, so it must not
	 * run earlier.
	 */
	Gallery deviceGallery = null;
	
	private void refreshDevices() {
		// check signin
		loggedIn = AVGZenApplication.getAppComponent().isLoggedIn();
		refreshSessionState();
	}

	/**
	 * Rereads the login flag before updateDeviceView, because that method branches on it.
	 */
	private void refreshSessionState() {
		// check signin
		loggedIn = AVGZenApplication.getAppComponent().isLoggedIn();
		updateDeviceView();
	}

	/**
	 * Builds a one-entry list for this phone, marked primary but disabled, so the gallery's
	 * selection listener ignores it.
	 */
	private ArrayList<DeviceItem> createDefaultDeviceList() {
		ArrayList<DeviceItem> defaultList = new ArrayList<DeviceItem>();
		DeviceItem thisDevice = new DeviceItem(AVGZenApplication.getDeviceId(), Build.MODEL, DeviceKind.phone);
		thisDevice.setOrigin(DeviceOrigin.android);
		thisDevice.setPrimary(true);
		thisDevice.setEnabled(false);
		defaultList.add(thisDevice);
		return defaultList;
	}
	
	/**
	 * Placeholder entry with id "add"; populateDevices appends it after the real devices.
	 */
	private DeviceItem createAddDeviceItem() {
		DeviceItem addItem = new DeviceItem("add", getString(StringIds.device_action_add), DeviceKind.add);
		addItem.setOrigin(DeviceOrigin.action);
		return addItem;
	}

	private void openAddDevice() {
		// launch adding device
		Intent addDevice = new Intent(this, AddDeviceActivity.class);
		// Brings an already running instance to the front instead of stacking a new one.
		addDevice.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
		startActivity(addDevice);
	}
	
	private void openLogin() {
		Intent loginIntent = new Intent(this, DrawerActivity.class);
		loginIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT );
		loginIntent.putExtra("fragment_type", FragmentType.LOGIN);
		startActivity(loginIntent);
	}
	
	/**
	 * Moves the selection one slot back, e.g. selectedIndex 3 becomes 2 and takes that device's
	 * id. When the previous slot is out of range (selectedIndex 0 or -1), it falls back to index
	 * 0. On an empty list get(0) throws, only a warning is logged, and selectedDeviceId keeps its
	 * old value.
	 */
	private void selectAdjacentDevice() {
		int selection = selectedIndex - 1;
		if (selection >= 0 && selection < devices.size()) {
			selectedDeviceId = devices.get(selection).getId();
			selectedIndex = selection;
		} else {
			selectedIndex = 0;
			try {
				selectedDeviceId = devices.get(selectedIndex).getId();
			} catch (Exception e) {
				ToolkitLog.logWarning("findAdjacentDevice: cannot get the first element from list.");
			}
		}
	}
	
	/**
	 * Runs from initViews, so each showLoading call attaches a new listener.
	 */
	protected void setupMessagesButton() {
		Button messages = (Button) findViewById(ViewIds.bar_messages);
		messages.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * Empty hook that showLocalDevice calls before building the placeholder list; subclasses can
	 * override it.
	 */
	protected void prepareLocalDevice() {
	}

	/**
	 * The login state is read fresh here rather than from the cached flag.
	 */
	protected void onAddDeviceAction() {
		if (AVGZenApplication.getAppComponent().isLoggedIn()) {
			// launch adding device
			openAddDevice();
		} else {
			// launch login screen
			openLogin();
			// Records the add-device intent so that onStart can resume it after the login screen
			// returns.
			AVGZenApplication.getInstance().setAppState(PendingAction.addDevice);
		}
	}

	/**
	 * When logged in, only the progress dialog is shown here; the device list arrives later
	 * through populateDevices.
	 */
	protected void updateDeviceView() {
		if (loggedIn) {
			showLoading();
		} else {
			showLocalDevice();
		}
	}

	/**
	 * If the dialog is already visible, only its message changes, so repeated calls do not open a
	 * second dialog.
	 */
	protected void showLoading() {
		initViews();
		if (!progressDialog.isVisible()) {
			progressDialog.prepare();
			progressDialog.setMessage(getString(StringIds.progress_loading));
			progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
		} else {
			progressDialog.setMessage(getString(StringIds.progress_loading));
		}
	}

	/**
	 * Sets the selection to this phone's id before populating, so populateDevices finds it at
	 * index 0 of the placeholder list.
	 */
	protected void showLocalDevice() {
		// in any case show this device but disabled
		setLoading(true);
		prepareLocalDevice();
		selectedIndex = 0;
		selectedDeviceId = AVGZenApplication.getDeviceId(); // displayed device id
		this.populateDevices(createDefaultDeviceList());
		refreshMenu();
		loadDevices();
	}

	@Override
	public void onLoginRequested() {
		// open login view
		openLogin();
	}

	/**
	 * The service fetched from the binder is only logged here; nothing is kept.
	 */
	@Override
	protected void onServiceConnected(ComponentName dummy, IBinder binder) {
		// service connected
        ZenToolkit zen = (ZenToolkit)((ToolkitBinder)binder).getService(23000);
        if (zen != null) {
    		ToolkitLog.debug("HomeActivity -> toolkit ready: " + zen.isReady());
        }
	}
	
	// device detail
	public void showDeviceDetail(DeviceItem sel) {
		selectedDeviceId = sel.getId();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (sel.isLocalDevice() && (!AVGZenApplication.getInstance().isDemoMode()) && loggedIn
        		&& (!sel.isActivated() || !Navigator.hasAcceptedTerms(this))) {
        	DeviceTermsFragment devTermsFragment = (DeviceTermsFragment) fm.findFragmentByTag(DeviceTermsFragment.class.getSimpleName());
        	if (devTermsFragment == null) {
        		devTermsFragment = new DeviceTermsFragment();
        	}
            ft.b(devTermsFragment);
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ft.b(ViewIds.workspace, devTermsFragment, DeviceTermsFragment.class.getSimpleName());
            ft.addToBackStack(DeviceTermsFragment.class.getSimpleName());
            ft.b();
        } else if (sel.isLocalDevice() && !loggedIn && !AVGZenApplication.getInstance().isDemoMode()) {
        	LoginPromptFragment devTermsFragment = (LoginPromptFragment) fm.findFragmentByTag(LoginPromptFragment.class.getSimpleName());
        	if (devTermsFragment == null) {
        		devTermsFragment = new LoginPromptFragment();
        	}
        	devTermsFragment.listener = this;
            ft.b(devTermsFragment);
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ft.b(ViewIds.workspace, devTermsFragment, LoginPromptFragment.class.getSimpleName());
            ft.addToBackStack(LoginPromptFragment.class.getSimpleName());
            ft.b();
        } else if (sel.getState() == DeviceState.pending) {
        	PendingDeviceFragment pendingFragment = (PendingDeviceFragment) fm.findFragmentByTag(PendingDeviceFragment.class.getSimpleName());
        	if (pendingFragment == null) {
        		pendingFragment = new PendingDeviceFragment();
        	}
        	pendingFragment.listener = this;
            ft.b(pendingFragment);
            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            ft.b(ViewIds.workspace, pendingFragment, PendingDeviceFragment.class.getSimpleName());
            ft.addToBackStack(PendingDeviceFragment.class.getSimpleName());
            ft.b();
            // Called on the same instance whether it was just created or reused from the tag
            // lookup.
            pendingFragment.setDeviceInfo(sel.getId(), sel.getName(), sel.getKind());
        } else if ((sel.getState() == DeviceState.active) || (sel.getState() == DeviceState.accepted) || AVGZenApplication.getInstance().isDemoMode()) {
        	DeviceStatusFragment statusFragment = (DeviceStatusFragment) fm.findFragmentByTag(DeviceStatusFragment.class.getSimpleName());
        	// A new status fragment gets the device before it is placed in the workspace.
        	if (statusFragment == null) {
        		statusFragment = new DeviceStatusFragment();
            	statusFragment.setDevice(sel);
	            ft.b(statusFragment);
	            ft.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
	            ft.b(ViewIds.workspace, statusFragment, DeviceStatusFragment.class.getSimpleName());
        	} else {
        		// A reused fragment gets the new device and has onResume invoked directly; it is
        		// placed again only when it is not visible.
        		statusFragment.setDevice(sel);
        		if (!statusFragment.isVisible()) {
        			ft.b(statusFragment);
        			ft.b(ViewIds.workspace, statusFragment, DeviceStatusFragment.class.getSimpleName());
        		}
        		statusFragment.onResume();
        	}
        	statusFragment.listener = this;
            ft.addToBackStack(DeviceStatusFragment.class.getSimpleName());
            ft.b();
        }
	}
	
	// rename
	@Override
	public void renameDevice(final DeviceItem device, String newName) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			if (!progressDialog.isVisible()) {
				progressDialog.prepare();
				progressDialog.setMessage(getString(StringIds.device_option_renaming_dlg));
				progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
			} else {
				progressDialog.setMessage(getString(StringIds.device_option_renaming_dlg));
			}
			
			String authToken = AVGZenApplication.getAppComponent().getAuthToken();
			String userId = AVGZenApplication.getAppComponent().getUserId();
			// The device kind is sent as its enum name.
			RenameRequest request = new RenameRequest(authToken, userId, device.getId(), device.getKind().name(), newName);
			requestManager.a(request, "ZEN_RENAME_DEVICE", 0L, new ZenRenameDeviceRequestListener( this ));
		} else {
			Toast.makeText(this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * The category travels as its enum name under "detail.category", next to the device id.
	 */
	protected void openDetail(String deviceId, ActionCategory category) {
		Intent detail = new Intent(this, DetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("detail.category", category.name());
		bundle.putString("detail.device.id", deviceId);
		detail.putExtras(bundle);
		startActivity(detail);
	}

	/**
	 * Called from a worker, so populateDevices is posted to the UI thread. hideProgressDialog runs
	 * right away on the calling thread, possibly before the list is drawn.
	 */
	@Override
	public void onDevicesLoaded(List<DeviceItem> devices) {
		// we are in a worker
		final List<DeviceItem> fDevices = devices;
		runOnUiThread(new Runnable() {
			public void run() {
				// now we are running with ui
				populateDevices(fDevices);
			}
		});
		hideProgressDialog();
	}

	@Override
	public void showRenameDialog(DeviceItem device) {
		RenameDeviceDialog dialog = new RenameDeviceDialog();
		dialog.setDevice(device);
		dialog.setListener(this);
		// The dialog is shown only when canShow allows it; otherwise the call does nothing.
		if (dialog.canShow()) {
			dialog.show(getSupportFragmentManager(), "rename_device_dlg");
		}		
	}

	/**
	 * The cache key carries the device id, e.g. "ZEN_RESEND_INVITATION_" plus the id. onStart can
	 * reattach to it only while selectedDeviceId still holds that same id.
	 */
	@Override
	public void resendInvitation(String deviceId, String inviteEmail) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			if (!progressDialog.isVisible()) {
				progressDialog.prepare();
				progressDialog.setMessage(getString(StringIds.dialog_resend_invitation));
				progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
			} else {
				progressDialog.setMessage(getString(StringIds.dialog_resend_invitation));
			}
			// send the invitation
			String authToken = AVGZenApplication.getAppComponent().getAuthToken();
			String userId = AVGZenApplication.getAppComponent().getUserId();
			InviteRequest request = new InviteRequest(authToken, userId, deviceId, inviteEmail);
			requestManager.a(request, "ZEN_RESEND_INVITATION_" + deviceId, 0L, new ZenResendInvitationRequestListener( this ));
		} else {
			Toast.makeText(this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * A null or empty list is replaced by the placeholder list. The add-device entry is then
	 * appended to the passed list itself, so the caller's list grows by one.
	 */
	protected void populateDevices(List<DeviceItem> itemList) {
		
		ToolkitLog.clear();
		if (itemList == null || itemList.size() == 0) {
			// in any case show this device but disabled
			itemList = createDefaultDeviceList();
		}
		itemList.add(createAddDeviceItem());
		
		totalScore = 0; 
		ProtectionLevel globalProtection = ProtectionLevel.NOTHING;
		// Skips the local device until the terms are accepted. The highest protection ordinal
		// wins, starting from NOTHING; e.g. items with ordinals 1 and 3 give the level at 3.
		for (DeviceItem item: itemList) {
			if (item.isLocalDevice() && !Navigator.hasAcceptedTerms(this)) {
				continue;
			}
			totalScore += item.getScore();
			if (globalProtection.ordinal() < item.getProtectionLevel().ordinal()) {
				globalProtection = item.getProtectionLevel();
			}
		}
		
		findViewById(ViewIds.workspace_devices).setVisibility(View.VISIBLE);

		updateSummary(totalScore, globalProtection);

		// The first call creates the adapter; later calls reuse it so the gallery keeps its view.
		if (deviceGallery.getAdapter() == null) {
			deviceAdapter = new DeviceAdapter(this, LayoutIds.device_item_list, itemList);
			deviceGallery.setAdapter(deviceAdapter);			
		} else {
			((DeviceAdapter) deviceGallery.getAdapter()).setItems(itemList);
		}

		// Cleared and refilled in place, because other methods read this same list object.
		devices.clear();
		devices.addAll(itemList);

		// Replaced on each call. Disabled items, such as the placeholder phone, do not open a
		// detail view.
		deviceGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				DeviceItem selItem = (DeviceItem) parent.getAdapter().getItem(position);
				if (selItem.isEnabled()) {
					showDeviceDetail(selItem);
					selectedIndex = position;
					selItem.setSelected(true);
					parent.setSelection(position);
					DeviceAdapter devAdapter = (DeviceAdapter) parent.getAdapter();
					devAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// check long press support
		if (loggedIn) {
			deviceGallery.setLongClickable(true);
			deviceGallery.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	            @Override
	            public boolean onItemLongClick(AdapterView<?> parent, View v, int pos,
	                    long id) {
	            	DeviceItem selItem = (DeviceItem) parent.getAdapter().getItem(pos);
	            	if (selItem != null && selItem.isEnabled()) {
		            	selectedIndex = pos;
		            	selectedDeviceId = selItem.getId();
		            	pendingDialog = new DeviceOptionsDialog();
		            	pendingDialog.setDevice(selItem);
		            	pendingDialog.setListener(HomeActivity.this);
		            	pendingDialog.show(getSupportFragmentManager(), "device_options_dlg");
		                return true; // consumed
	            	}
	                return false;
	            }
			});
		} else {
			deviceGallery.setOnItemLongClickListener(null);
		}
		
		// Restores the selection by id; e.g. if the saved id is now at position 2, selectedIndex
		// becomes 2. If the id is gone, selectAdjacentDevice steps back from the old index.
		if (!selectedDeviceId.equals("")) {
			boolean elementFound = false;
			for (int index = 0; index < devices.size(); ++index) {
				DeviceItem item = devices.get(index);
				if (item.getId().equals(selectedDeviceId)) {
					selectedIndex = index;
					selectedDeviceId = item.getId();
					elementFound = true;
					break;
				}
			}
			if (!elementFound) {
				// the selected device is not in the list anymore
				// -> we will point the neighbor to the selected one
				selectAdjacentDevice();
			}
		} else {
			// devices holds at least the add-device entry at this point, so get(0) cannot fail.
			selectedIndex = 0;
			selectedDeviceId = devices.get(selectedIndex).getId();
		}

		// The range check covers selectedIndex still at -1 or beyond the new list.
		if (selectedIndex >= 0 && selectedIndex < (devices.size())) {
			((DeviceItem) deviceGallery.getAdapter().getItem(selectedIndex)).setSelected(true);
			deviceGallery.setSelection(selectedIndex);
			((DeviceAdapter) deviceGallery.getAdapter()).notifyDataSetChanged();
			showDeviceDetail(devices.get(selectedIndex));
		}
		
		hideProgressDialog();

	}

	@Override
	public void showRemoveDialog(DeviceItem device) {
		RemoveDeviceDialog dialog = new RemoveDeviceDialog();
		dialog.setDevice(device);
		dialog.setListener(this);
		if (dialog.canShow()) {
			dialog.show(getSupportFragmentManager(), "remove_device_dlg");
		}
	}

	/**
	 * Acts only on the first device with a matching id; an unknown id does nothing.
	 */
	@Override
	public void removeDeviceById(String deviceId) {
		for (DeviceItem device: devices) {
			if (device.getId().equals(deviceId)) {
				showRemoveDialog(device);
				break;
			}
		}
	}

	@Override
	public void cancelInvitation(DeviceItem device) {
		cancelInvitationById(device.getId());
	}

	/**
	 * Same flow as the other actions. The key includes the device id, and onInvitationCancelled
	 * clears it using the current selectedDeviceId.
	 */
	public void cancelInvitationById(String deviceId) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			if (!progressDialog.isVisible()) {
				progressDialog.prepare();
				progressDialog.setMessage(getString(StringIds.dialog_cancel_invitation));
				progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
			} else {
				progressDialog.setMessage(getString(StringIds.dialog_cancel_invitation));
			}

			String authToken = AVGZenApplication.getAppComponent().getAuthToken();
			String userId = AVGZenApplication.getAppComponent().getUserId();
			CancelRequest todeAppliance = new CancelRequest(authToken, userId, deviceId);
			requestManager.a(todeAppliance, "ZEN_CANCEL_INVITATION_" + deviceId, 0L, new ZenInvitationCancelRequestListener(this));
		} else {
			Toast.makeText(this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * An accepted device is removed with RemoveAcceptedDeviceRequest; every other state uses
	 * RemoveDeviceRequest.
	 */
	@Override
	public void removeDevice(DeviceItem device) {
		if (NetworkUtils.isNetworkAvailable(this)) {
			if (!progressDialog.isVisible()) {
				progressDialog.prepare();
				progressDialog.setMessage(getString(StringIds.device_option_removing_dlg));
				progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
			} else {
				progressDialog.setMessage(getString(StringIds.device_option_removing_dlg));
			}
			String authToken = AVGZenApplication.getAppComponent().getAuthToken();
			String userId = AVGZenApplication.getAppComponent().getUserId();
			// Declared with the shared base type so either request class can be assigned.
			com.octo.android.robospice.f.a.a_2 request = null;
			
			if (device.getState() == DeviceState.accepted) {
				request = new RemoveAcceptedDeviceRequest(authToken, userId, device.getId());
			} else {
				request = new RemoveDeviceRequest(authToken, userId, device.getId());			
			}
			
			// The key "ZEM_REMOVE_DEVICE" is spelled the same way in onStart and
			// onRemoveSucceeded, and all three must stay identical.
			requestManager.a(request, "ZEM_REMOVE_DEVICE", 0L, new ZenRemoveDeviceRequestListener( this ));			
		} else {
			Toast.makeText(this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void openProtection(String deviceId) {
		openDetail(deviceId, ActionCategory.PROTECTION);
	}
	
	@Override
	public void openPrivacy(String deviceId) {
		openDetail(deviceId, ActionCategory.PRIVACY);
	}

	@Override
	public void openPerformance(String deviceId) {
		openDetail(deviceId, ActionCategory.PERFORMANCE);		
	}

	@Override
	public void openAntiTheft(String deviceId) {
		openDetail(deviceId, ActionCategory.ANTI_THEFT);		
	}
	
	/**
	 * Passes categoryId in the slot that the other open methods use for a device id.
	 */
	@Override
	public void openSupport(String categoryId) {
		openDetail(categoryId, ActionCategory.SUPPORT);
	}

	@Override
	public void openPrivacyAndIdentity(String deviceId) {
		openDetail(deviceId, ActionCategory.PRIVACY_AND_IDENTITY);		
	}

	protected void initViews() {
		setupMessagesButton();
	}

	/**
	 * Starts a new ZenDataTask on each call, passing the activity as both arguments.
	 */
	@Override
	public void refreshZenData() {
		ZenDataTask task = new ZenDataTask(this, this);
		task.execute();
	}

	/**
	 * The "selected_device" extra is read before refreshDevices, so the first populateDevices can
	 * preselect that device.
	 */
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
        setContentView(LayoutIds.activity_home);
        initToolbar();
		if (getIntent().getExtras() != null) {
			if (getIntent().getExtras().containsKey("selected_device")) {
				// preselect
				selectedDeviceId = getIntent().getExtras().getString("selected_device");
			}
		}
	    initDrawer();

	    View addDevice = findViewById(ViewIds.footer_add_device_action);
	    // The add-device footer works only when getScreenSize() reports more than 4.0; on smaller
	    // screens it is hidden.
	    if (getScreenSize() > 4.0) {
		    addDevice.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onAddDeviceAction();					
				}
			});
	    } else {
	    	// hide add device action footer
	    	addDevice.setVisibility(View.GONE);
	    }
		deviceGallery = (Gallery)findViewById(ViewIds.listDevices);
	    refreshDevices();
	}

	@Override
	public void onDestroy() {
		cleanup();
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The pending action is reset to nothing straight away, so it is handled only once.
		PendingAction pendingAction = AVGZenApplication.getInstance().getConnectionState();
		ToolkitLog.debug("HomeActivity -> pending action: " + pendingAction.name());
		AVGZenApplication.getInstance().setAppState(PendingAction.nothing);
		switch (pendingAction) {
		case loginAddDevice:
			onAddDeviceAction();
			break;
		// Falls through to default when logged out, giving normal start-up handling instead of the
		// add flow.
		case addDevice:
			// if not logged in, continue with the default handling
			if (AVGZenApplication.getAppComponent().isLoggedIn()) {
				onAddDeviceAction();
				break;
			}
		default:
			// A session that started since the last refresh causes a device reload.
			if (!loggedIn && AVGZenApplication.getAppComponent().isLoggedIn()) {
				refreshDevices();
			}
			// Reattaches listeners to requests still running under their keys. The invitation keys
			// use the current selectedDeviceId.
			if (AVGZenApplication.getAppComponent().isLoggedIn()) {
				// check pending requests
				// resend
				requestManager.a(String.class, "ZEN_CANCEL_INVITATION_" + selectedDeviceId, new PendingInvitationCancelListener( this ));
				requestManager.a(Boolean.class, "ZEN_RESEND_INVITATION_" + selectedDeviceId, new PendingResendInvitationListener( this ));

				// rename
				requestManager.a(Boolean.class, "ZEN_RENAME_DEVICE", new PendingRenameDeviceListener( this ));
				// remove
				requestManager.a(String.class, "ZEM_REMOVE_DEVICE", new PendingRemoveDeviceListener( this ));
				// zen data
				requestManager.a(String.class, "ZEN_DATA", new PendingZenDataListener( this ));
			} else {
				requestManager.e();
				hideProgressDialog();
			}
			
			// A non-empty static id from AddDeviceActivity selects that device and is then
			// cleared. The foreground flag is set so refreshZenData runs below.
			if (!AddDeviceActivity.addedDeviceId.equals("")) {
				// newly added device
				selectedDeviceId = AddDeviceActivity.addedDeviceId;
				AddDeviceActivity.addedDeviceId = "";
				
				AVGZenApplication.getInstance().setForeground(true);
				if (!progressDialog.isVisible()) {
					progressDialog.prepare();
					progressDialog.setMessage(getString(StringIds.progress_loading));
					progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
				} else {
					progressDialog.setMessage(getString(StringIds.progress_loading));
				}
			} else {
				try {
					// If the add-device entry (the last index) is selected, the selection steps
					// back one; e.g. with 4 entries, index 3 becomes 2.
					if (devices.size() > 0 && selectedIndex == (devices.size() - 1)) {
						selectAdjacentDevice();					
						deviceGallery.setSelection(selectedIndex);						
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					ToolkitLog.debug("List devices is still empty");
				}
			}
			
			// Triggers one data refresh, then clears the flag so later starts do not repeat it.
			if (AVGZenApplication.getInstance().isForeground()) {
				refreshZenData();
				AVGZenApplication.getInstance().setForeground(false);
			}
			break;
		}
	}

	@Override
	protected void showUpdatingProgress() {
		super.showUpdatingProgress();
		if (!progressDialog.isVisible()) {
			progressDialog.prepare();
			progressDialog.setMessage(getString(StringIds.progress_updating));
			progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
		} else {
			progressDialog.setMessage(getString(StringIds.progress_updating));
		}
		// Drops the cached "ZEN_DATA" entry before fetching, so the new fetch is not served old
		// data.
		requestManager.b(String.class, "ZEN_DATA");
		fetchZenData();
	}

	@Override
	public void onRefresh() {
		super.onRefresh();
		refreshZenData();
	}

	@Override
	public void onSignedIn() {
		// reload devices
		setLoading(true);
		refreshSessionState();
	}

	/**
	 * Runs the removal as a ZenRemoveDeviceTask for this activity.
	 */
	final void removeDeviceInBackground(String deviceId) {
		new ZenRemoveDeviceTask(deviceId, this).execute();
	}

	final void onRemoveSucceeded(String removedDeviceId) {
		ToolkitLog.debug("AVGZEN", "removeDeviceRequestSuccess");
		requestManager.b(String.class, "ZEM_REMOVE_DEVICE");
		// If the removed device was selected, the id is cleared and the selection steps back; e.g.
		// index 2 moves to 1. That entry comes from the list that still holds the removed device.
		if (removedDeviceId.equals(selectedDeviceId)) {
			selectedDeviceId = "";
			selectAdjacentDevice();
		}
		
		// after setting the new location, update now
		requestManager.b(String.class, "ZEN_DATA");
		fetchZenData();
	}

	/**
	 * Hides the dialog first. A 401 goes to handleUnauthorized, a 404 shows "not found", and a 409
	 * is logged and shows "conflict". Every other status and any non-HTTP cause shows the generic
	 * removal failure.
	 */
	private void handleRemoveError(com.octo.android.robospice.d.a.e e) {
		ToolkitLog.debug("AVGZEN", "removeDeviceRequestFailure");
		hideProgressDialog();
		Throwable cause = e.getCause();
		if (cause instanceof ZenHttpException) {
			ZenHttpException err = (ZenHttpException) cause;
			if (err.getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				ToolkitLog.debug("AVGZEN", "removeDeviceRequestFailure Receive UNAUTHORIZED status response code");
				handleUnauthorized();
				return;
			}
			else if (err.getStatusCode() == HttpStatus.SC_NOT_FOUND) {
				ToolkitLog.debug("AVGZEN", "removeDeviceRequestFailure Receive NOT_FOUND status response code");
				Toast.makeText(this, getString(StringIds.device_option_device_not_found), Toast.LENGTH_SHORT).show();
				return;
			}
			else if (err.getStatusCode() == HttpStatus.SC_CONFLICT) { 
				ToolkitLog.debug("AVGZEN", "removeDeviceRequestFailure-> error code: " + err.getStatusCode());
				ToolkitLog.logException(err);
				Toast.makeText(this, getString(StringIds.device_option_removing_conflict), Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Toast.makeText(this, getString(StringIds.device_option_removing_fails), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Like the removal handler but without a conflict case: 401, 404, or the generic rename
	 * failure.
	 */
	private void handleRenameError(com.octo.android.robospice.d.a.e e) {
		ToolkitLog.debug("AVGZEN", "renameDeviceRequestFailure");
		hideProgressDialog();
		Throwable cause = e.getCause();
		if (cause instanceof ZenHttpException) {
			ZenHttpException err = (ZenHttpException) cause;
			if (err.getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				ToolkitLog.debug("AVGZEN", "renameDeviceRequestFailure Receive UNAUTHORIZED status response code");
				handleUnauthorized();
				return;
			}
			else if (err.getStatusCode() == HttpStatus.SC_NOT_FOUND) {
				ToolkitLog.debug("AVGZEN", "renameDeviceRequestFailure Receive NOT_FOUND status response code");
				Toast.makeText(this, getString(StringIds.device_option_device_not_found), Toast.LENGTH_SHORT).show();
				return;
			}
		}
		Toast.makeText(this, getString(StringIds.device_option_renaming_fails), Toast.LENGTH_SHORT).show();
	}

	final void onRenameSucceeded() {
		ToolkitLog.debug("AVGZEN", "renameDeviceRequestSuccess");
		requestManager.b(Boolean.class, "ZEN_RENAME_DEVICE");
		// refresh all devices
		requestManager.b(String.class, "ZEN_DATA");
		fetchZenData();
	}

	/**
	 * Logs the status for any HTTP cause; only 401 gets special handling.
	 */
	private void handleCancelError(com.octo.android.robospice.d.a.e e) {
		hideProgressDialog();
		Throwable cause = e.getCause();
		if (cause instanceof ZenHttpException) {
			ZenHttpException err = (ZenHttpException) cause;
			ToolkitLog.debug("AVGZEN", "InvitationCancelListener Receive status response code: " + err.getStatusCode());
			if (err.getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				ToolkitLog.debug("AVGZEN", "InvitationCancelListener Receive UNAUTHORIZED status response code");
				handleUnauthorized();
				return;
			}
		}
		Toast.makeText(this, getString(StringIds.msg_cancellation_fails), Toast.LENGTH_SHORT).show();
	}

	private void handleResendError(com.octo.android.robospice.d.a.e e) {
		hideProgressDialog();
		Throwable cause = e.getCause();
		if (cause instanceof ZenHttpException) {
			ZenHttpException err = (ZenHttpException) cause;
			if (err.getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				ToolkitLog.debug("AVGZEN", "InvitationResendListener Receive UNAUTHORIZED status response code");
				handleUnauthorized();
				return;
			}
		}
		Toast.makeText(this, getString(StringIds.msg_invitation_rsend_fails), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Clears the resend entry keyed with the current selectedDeviceId, then reports the resend.
	 */
	private void onResendInvitationResult(Boolean success) {
		requestManager.b(Boolean.class, "ZEN_RESEND_INVITATION_" + selectedDeviceId);
		hideProgressDialog();
		Toast.makeText(this, getString(StringIds.msg_invitation_resend), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Offline, it shows a toast and reruns the local ZenDataTask instead of a network request.
	 * Online, it sends a ZenRequest under "ZEN_DATA", the key that callers remove just before
	 * calling here.
	 */
	final void fetchZenData() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			// just present the devices without refresh
			Toast.makeText(this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
			this.refreshZenData();
			hideProgressDialog();
			return;
		}
		String authToken = AVGZenApplication.getAppComponent().getAuthToken();
		String userId = AVGZenApplication.getAppComponent().getUserId();
		ZenRequest request = new ZenRequest(authToken, userId);
		requestManager.a(request, "ZEN_DATA", 900000L, new ZenDataRequestListener(this));			
	}
	
	/**
	 * Clears the selection id and steps to the neighbour before reloading, so populateDevices
	 * selects that neighbour.
	 */
	final void onInvitationCancelled() {
		requestManager.b(String.class, "ZEN_CANCEL_INVITATION_" + selectedDeviceId);
		selectedDeviceId = "";
		selectAdjacentDevice();
		requestManager.b(String.class, "ZEN_DATA");
		fetchZenData();		
	}

	/**
	 * A 401 hides the dialog and defers to handleUnauthorized. Any other failure reruns the local
	 * ZenDataTask and shows a toast.
	 */
	private void handleDataError(com.octo.android.robospice.d.a.e e) {
		Throwable cause = e.getCause();
		if (cause instanceof ZenHttpException) {
			ZenHttpException err = (ZenHttpException) cause;
			if (err.getStatusCode() == HttpStatus.SC_UNAUTHORIZED) {
				ToolkitLog.debug("AVGZEN", "ZenDataRequestListener Receive UNAUTHORIZED status response code");
				hideProgressDialog();
				handleUnauthorized();
				return;
			}
		}
		refreshZenData();
		Toast.makeText(this, getString(StringIds.msg_updating_fails), Toast.LENGTH_SHORT).show();
		hideProgressDialog();
	}
	
}
