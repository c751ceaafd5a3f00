/*
 * Builds a picker of device types from the app configuration, skipping the entry keyed by the
 * action origin, collects an email address and an optional device name, and sends an invitation
 * request through spiceManager when the send button is clicked. The flow runs from sendInvitation
 * to onInvitationResponse, reached through dispatchInvitationResponse, which stores the returned
 * id in the static invitationId. It then goes to requestDeviceData, which either posts the entered
 * name or goes straight to finishInvitation; that step drops cached entries and reloads the device
 * data. The send button is disabled when sending starts and re-enabled on every early return and
 * on non-401 failures. onStart attaches a listener to any invitation request still pending under
 * the email-based cache key.
 */
package com.ixvozo.zen.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.StringIds;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.common.AppConfig;
import com.ixvozo.zen.common.DeviceKind;
import com.ixvozo.zen.common.DeviceOrigin;
import com.ixvozo.zen.common.DeviceTypeConfig;
import com.ixvozo.zen.common.InvitationMethod;
import com.ixvozo.zen.dialogs.DialogListener;
import com.ixvozo.zen.dialogs.NoInternetDialog;
import com.ixvozo.zen.errors.HttpStatusException;
import com.ixvozo.zen.requests.DeviceDataRequest;
import com.ixvozo.zen.requests.InvitationDataRequest;
import com.ixvozo.zen.requests.InvitationRequest;
import com.ixvozo.zen.model.json.response.InvitationRequestResponse;
import com.ixvozo.zen.items.DeviceTypeItem;
import com.ixvozo.zen.utils.NetworkUtils;
import com.ixvozo.zen.widgets.DeviceTypeTile;
import com.ixvozo.toolkit.analytics.AnalyticsTracker;
import com.ixvozo.toolkit.logging.ToolkitLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The AddDeviceActivity allows the user to add a new device by sending an invitation email.
 * 
 */
public class AddDeviceActivity extends BaseHomeActivity implements View.OnClickListener, DialogListener {

    /**
     * Id of the last invitation returned by the server. It is static, so every instance shares it.
     * It is reset to empty in onCreate, on failure and before each response is parsed, and
     * requestDeviceData reads it.
     */
    public static String invitationId = "";

    /**
     * Address last sent. It also forms the cache key "ZEN_INVITATION_" + email, which
     * sendInvitation, finishInvitation and onStart each rebuild, so the same value must be in
     * place from sending until the cache entry is removed.
     */
    String email = "";

    private String deviceName = "";

    /**
     * Server device kind derived from the selected origin: laptop for windows and mac, phone for
     * any other origin.
     */
    private String deviceType = "";

    private List<DeviceTypeItem> deviceTypes;

    /**
     * Index into deviceTypes and also into the children of deviceTypeList; onCreate fills both in
     * the same order, so one index addresses both.
     */
    private int selectedIndex = 0;

    private LinearLayout deviceTypeList = null;

    private Button sendButton = null;

    EditText emailField = null;

    private EditText nameField = null;
    
    /**
     * Last toast shown by validateEmail, kept so that a new one is not built while the previous
     * one is still on screen.
     */
    private Toast toast = null;
    
	/**
	 * Shows a toast alerting that the email is not valid.
	 * 
	 * @return true if the email entered is valid, false otherwise.
	 */
	@SuppressLint("InflateParams")
	private boolean validateEmail() {
		boolean isValid;

		if (isValidEmail(emailField.getText().toString())) {
			isValid = true;
		} else {
			// Show "Email is invalid" toast
			if (toast == null || !toast.getView().isShown()) {
				// A new toast is built only when none exists yet or the previous one is no longer
				// shown, so repeated taps don't stack copies.
				toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(LayoutIds.toast, null);
				((TextView) layout.findViewById(ViewIds.message)).setText(StringIds.login_email_invalid);
				toast.setView(layout);
				// Anchors the toast at the field's left edge and vertical middle. For example, a
				// field at screen (40, 300) with height 100 gives x 40 and y 300 + 50 = 350. This
				// gravity replaces the centered one set above.
				int[] location = new int[2];
				emailField.getLocationOnScreen(location);
				int width = location[0];
				int height = location[1] + emailField.getHeight() / 2;
				toast.setGravity(Gravity.LEFT | Gravity.TOP, width, height);
				toast.show();
			}

			// Focus returns to the email field so the address can be corrected.
			emailField.requestFocus();
			isValid = false;
		}

		return isValid;
	}


    /**
     * Sends the invitation
     */
    private void sendInvitation() {
        // The button is disabled first so a second tap can't send twice; each early return below
        // turns it back on.
        setSendEnabled(false);
        if (!validateEmail()) {
            setSendEnabled(true);
            return;
        }

        this.email = emailField.getText().toString();
        this.deviceName = nameField.getText().toString();
        // selectedIndex is kept in step with the highlighted tile by onDeviceTypeSelected, so this
        // is the type the user picked.
        DeviceTypeItem deviceTypeItem = deviceTypes.get(selectedIndex);
        if (deviceTypeItem.getOrigin() == DeviceOrigin.windows) {
            this.deviceType = DeviceKind.laptop.name();
        } else if (deviceTypeItem.getOrigin() == DeviceOrigin.mac) {
            this.deviceType = DeviceKind.laptop.name();
        } else {
            this.deviceType = DeviceKind.phone.name();
        }
        DeviceOrigin deviceOrigin = deviceTypeItem.getOrigin();

        // When offline, nothing is sent: a toast explains why, any progress dialog is dismissed
        // and the button is re-enabled.
        if (!NetworkUtils.isOnline(AddDeviceActivity.this)) {
            Toast.makeText(AddDeviceActivity.this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
            dismissProgress();
            setSendEnabled(true);
            return;
        }

        // The progress dialog is reset and shown only when it is not already visible; otherwise
        // only its message changes, so the same dialog is not shown twice.
        if (!progressDialog.isVisible()) {
            progressDialog.reset(); 
            progressDialog.setMessage(getString(StringIds.msg_send_email));
            progressDialog.show(dialogFragmentManager(), "AVGZEN_dialog");
            
        } else {
            progressDialog.setMessage(getString(StringIds.msg_send_email));
        }

        // Invitation Request invocation
        String accessToken = AVGZenApplication.getAppComponent().getAuthToken();
        // The user id from the app component fills the device-id argument of the request.
        String deviceId = AVGZenApplication.getAppComponent().getUserId();
        String localeStr = Locale.getDefault().toString();
    
        InvitationRequest invitationRequestServerRequest = new InvitationRequest(accessToken, //
         deviceId, this.deviceType, deviceOrigin.name(),
         InvitationMethod.email.name(), this.email, localeStr);

        String cacheKey = "ZEN_INVITATION_" + email;

       // 0L is passed as the cache duration, and the outcome goes to an InvitationListener built
       // around this activity.
       spiceManager.execute(invitationRequestServerRequest, cacheKey, 0L,
               new InvitationListener(this));
    }

    
    /**
     * Sends the entered device name for the invitation, or reloads the device data
     * right away when no name was entered.
     */
    private void requestDeviceData() {
        // A null or empty name skips the extra request. Otherwise the name and type are posted
        // against invitationId, which is empty when the invitation response could not be parsed.
        if (deviceName == null || deviceName.equals("")) {
            finishInvitation();
        } else {
            String accessToken = AVGZenApplication.getAppComponent().getAuthToken();
            String deviceId = AVGZenApplication.getAppComponent().getUserId();
            InvitationDataRequest invitationDataRequest = new InvitationDataRequest(accessToken, //
                    deviceId, invitationId, this.deviceType, this.deviceName);
            // No cache key is given for this request; InvitationDataListener receives its outcome.
            spiceManager.execute(invitationDataRequest, new InvitationDataListener(this));
        }
    }


    /**
     * Clears the cached invitation and reloads the device data.
     */
    final void finishInvitation() {
        // Both the per-address invitation entry and the shared "ZEN_DATA" entry are removed, so
        // the reload below does not return a cached copy.
        spiceManager.removeDataFromCache(String.class, "ZEN_INVITATION_" + email);
        spiceManager.removeDataFromCache(String.class, "ZEN_DATA");
        AnalyticsTracker.trackEvent(this, "Add_device", "Finish", "success", null);
        String accessToken = AVGZenApplication.getAppComponent().getAuthToken();
        String deviceId = AVGZenApplication.getAppComponent().getUserId();
        DeviceDataRequest dataRequest = new DeviceDataRequest(accessToken, //
                deviceId);
        // The reload is cached under "ZEN_DATA" for 900000 ms, which is 15 minutes.
        spiceManager.execute(dataRequest, "ZEN_DATA", 900000L, new DeviceDataListener(this));
    }
    
    
    /**
     * Dismisses the progress dialog, then branches on whether the app component reports the app in
     * the foreground. If it does not, the button is re-enabled and a NoInternetDialog is shown
     * with this activity as its listener; if it does, the activity finishes.
     */
    final void onLoginRequired() {
        dismissProgress();
        if (!AVGZenApplication.getAppComponent().isForeground()) {
            setSendEnabled(true);
            NoInternetDialog dialog = new NoInternetDialog();
            dialog.listener = this;
            dialog.show(dialogFragmentManager(), "AVGZEN_dialog");
        } else {
            finish();
        }
    }


    /**
     * Lets the request listeners reach the private failure handler.
     */
    static void dispatchInvitationFailure(AddDeviceActivity activity, com.octo.android.robospice.d.a.e failure) {
        activity.handleInvitationFailure(failure);
    }


    /**
     * Lets the request listeners reach the private response handler.
     */
    static void dispatchInvitationResponse(AddDeviceActivity activity, String responseString) {
        activity.onInvitationResponse(responseString);
    }
    
    
    /**
     * Show alert if service fails and display message according to failure type. In case of 401 error - log out the user!
     */
    private void handleInvitationFailure(com.octo.android.robospice.d.a.e failure) {
        // The error event is tracked before branching, so both paths count it. Only a cause that
        // is an HttpStatusException with status 401 leads to logout; any other failure, including
        // one with no such cause, takes the second branch.
        AnalyticsTracker.trackEvent(this, "Add_device", "Finish", "error", null);
        // Check whether this is a 401 (unauthorized) failure 
        if (failure.getCause() instanceof HttpStatusException && ((HttpStatusException) failure.getCause()).getStatusCode() == 401) {
            ToolkitLog.debug("ZENAPP", "InvitationListener Receive UNAUTHORIZED status response code");
            dismissProgress();
            logout();
        } else {
            // Clears the stored id so a stale invitation is not carried into a later request, and
            // re-enables the button for another try.
            invitationId = "";
            ToolkitLog.debug("ZENAPP", "onRequestFailure (" + getClass().getName() + ")");
            dismissProgress();
            Toast.makeText(AddDeviceActivity.this, getString(StringIds.msg_invitation_fails), Toast.LENGTH_SHORT).show();
            setSendEnabled(true);
        }
    }


    /**
     * Validates the given email.
     * 
     * @param email
     * @return true if the email is valid, false otherwise.
     */
    private boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
    
    
    /**
     * Parses the response body into InvitationRequestResponse and keeps its id for
     * requestDeviceData.
     */
    private void onInvitationResponse(String responseString) {
        invitationId = "";
        // Any exception while parsing or reading the id, including a null parse result, is logged
        // and leaves invitationId empty. requestDeviceData runs afterwards in both cases.
        try {
            InvitationRequestResponse response = new com.google.a.k().a(responseString, InvitationRequestResponse.class);
            invitationId = response.id;
        } catch (Exception e) {
            ToolkitLog.error("AddDeviceActivity -> invitationRequestSuccess: " + e.getMessage());
            invitationId = "";
        }

        // Do this regardless
        requestDeviceData();
    }
    
    
    /**
     * The null check lets this run before onCreate has found the button.
     */
    private void setSendEnabled(boolean isEnabled) {
        if (sendButton != null) {
            sendButton.setEnabled(isEnabled);
        }
    }
    
    
    /**
     * Moves the border from the tile at selectedIndex to the tile at position, then records
     * position. If a child at either index is missing, the NullPointerException is logged and
     * selectedIndex keeps its old value, although the old border may already be removed.
     */
    public void onDeviceTypeSelected(int position) {
        ToolkitLog.debug("Selected device type index: " + position);

        try {
            // Remove border from the previously selected item
            ((DeviceTypeTile)deviceTypeList.getChildAt(selectedIndex)).setBorder(false);
            // Add border to the new item
            ((DeviceTypeTile)deviceTypeList.getChildAt(position)).setBorder(true);
            selectedIndex = position;
        } catch (NullPointerException e) {
            ToolkitLog.error("Get device type returns null (Index: " + position + ")");
            ToolkitLog.error(e);
        }
    }

    @Override
    public void onFinishRequested() {
        finish();
    }
    
    
    @Override
    public void onSessionExpired() {
        // Session-expired handling runs on the UI thread through SessionExpiredRunnable.
        runOnUiThread(new SessionExpiredRunnable(AddDeviceActivity.this));
    }
    

    @Override
    public void onClick(View v) {
        // Only the send button starts sending; clicks on any other view are ignored.
        if (v.getId() == ViewIds.adddevice_btnsend) {
            sendInvitation();
        }
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(LayoutIds.activity_add_device);
        
        setToolbarTitle(getString(StringIds.add_device_title));
        
        // The static id is reset for each new screen, so an id from an earlier invitation is not
        // carried over.
        invitationId = "";

        deviceTypes = new ArrayList<DeviceTypeItem>();
        
        
        // Each configured device type except the one keyed by the action origin name becomes an
        // item, in the key iteration order of the config map.
        for (String key : AppConfig.getInstance().deviceTypes.keySet()) {
            if (!key.equals(DeviceOrigin.action.name())) {
                DeviceTypeConfig deviceTypeConfig = AppConfig.getInstance().deviceTypes.get(key);
                
                deviceTypes.add(new DeviceTypeItem(DeviceOrigin.valueOf(deviceTypeConfig.origin),
                        AppConfig.getNameRes(deviceTypeConfig.nameKey),
                        AppConfig.getIconRes(deviceTypeConfig.iconKey)));
            }
        }
        
        // The first item starts selected, which matches selectedIndex 0; an empty list leaves
        // nothing selected.
        if (deviceTypes.size() > 0) {
            deviceTypes.get(0).setSelected(true);
            selectedIndex = 0;
        }

        deviceTypeList = (LinearLayout) findViewById(ViewIds.adddevice_list_devicetype);

        // One tile is built per item and inserted at index i, so child i of deviceTypeList matches
        // deviceTypes.get(i); onDeviceTypeSelected and sendInvitation rely on this.
        for (int i = 0; i < deviceTypes.size(); i++) {
            DeviceTypeItem item = deviceTypes.get(i);
            
            DeviceTypeTile tile = new DeviceTypeTile(this);
            tile.setName(getResources().getString(item.getNameRes()));
            tile.setIconResource(item.getIconRes());
            tile.setSelected(item.isSelected());
            tile.setChecked(item.isSelected());

            tile.setOnClickListener(new DeviceTypeClickListener(this, i));
            
            // An equal weight of 1.0 gives each tile the same share of the row; with three types,
            // each tile takes a third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                             ViewGroup.LayoutParams.MATCH_PARENT,
                                                                             1.0f);
            deviceTypeList.addView(tile, i, params);
        }

        sendButton = (Button) findViewById(ViewIds.adddevice_btnsend);
        sendButton.setOnClickListener(this);
        
        emailField = (EditText) findViewById(ViewIds.adddevice_email);
        emailField.addTextChangedListener(new EmailTextWatcher(this));

        nameField = (EditText) findViewById(ViewIds.adddevice_name);
    }
    
    
    @Override
    protected void onStart() {
        super.onStart();
        
        // A logged-out user is sent to MainActivity and this screen finishes.
        if (!AVGZenApplication.getAppComponent().isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            
        }
        
        // Rebuilds the invitation cache key from email so that a listener attaches to any request
        // still pending under that key.
        String cacheKey = "ZEN_INVITATION_" + email;
        
        spiceManager.addListenerIfPending(String.class, cacheKey, new InvitationCacheListener(this));
    }

}
