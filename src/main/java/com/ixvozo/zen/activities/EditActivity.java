/*
 * Lets the user rename, retype or remove one device held in the DataStore cloud device map,
 * identified by the "edit.device.id" intent extra. onCreate reads the id and wires the buttons.
 * onStart reattaches listeners to any in-flight edit or remove request, then populateForm builds
 * one type tile per entry in deviceTypes, keeping selectedIndex in step with the tile order.
 * Saving and removing each run a spiceManager request keyed by the device id, showing the shared
 * progress dialog. The follow-up methods then drop that cached result, clear the "ZEN_DATA" cache
 * and fetch device data again.
 */
package com.ixvozo.zen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixvozo.toolkit.logging.ToolkitLog;
import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.StringIds;
import com.ixvozo.zen.core.AppConfig;
import com.ixvozo.zen.core.DataStore;
import com.ixvozo.zen.core.DeviceOrigin;
import com.ixvozo.zen.core.DeviceState;
import com.ixvozo.zen.core.DeviceTypeInfo;
import com.ixvozo.zen.dialogs.ConfirmDialog;
import com.ixvozo.zen.dialogs.ConfirmDialogListener;
import com.ixvozo.zen.exceptions.HttpStatusException;
import com.ixvozo.zen.requests.CancelInvitationRequest;
import com.ixvozo.zen.requests.DeleteDeviceRequest;
import com.ixvozo.zen.requests.DeviceDataRequest;
import com.ixvozo.zen.requests.InvitationDataRequest;
import com.ixvozo.zen.requests.LeaveDeviceRequest;
import com.ixvozo.zen.model.json.Device;
import com.ixvozo.zen.utils.NetworkUtils;
import com.ixvozo.zen.widgets.DeviceTypeTile;
import com.octo.android.robospice.f.a.a_2;
import com.octo.android.robospice.persistence.exception.SpiceException;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class EditActivity extends BaseHomeActivity implements ConfirmDialogListener {

    private EditText deviceNameField;
    private LinearLayout typesList;
    /**
     * Types offered for the device's platform, in the same order as the tiles in typesList.
     */
    private List<DeviceTypeInfo> deviceTypes;
    /**
     * Index into both deviceTypes and typesList's children; -1 means no tile matches the device's
     * type.
     */
    private int selectedIndex = 0;
    /**
     * Enum name of the device's type when the form was built; saveDevice sends it when
     * selectedIndex is -1.
     */
    private String currentDeviceType;
    /**
     * Set from the intent extra; also forms the cache keys for the edit and remove requests.
     */
    String deviceId;

    /**
     * Closes the screen after the toast, so callers return right after calling it.
     */
    private void showLoadError() {
        Toast.makeText(getApplicationContext(), getString(StringIds.setting_device_cannot_loaded), Toast.LENGTH_SHORT).show();
        finish();

    }

    private void populateForm() {

        // The device is looked up afresh in the store on every rebuild; an id no longer present
        // closes the screen.
        if (!DataStore.getInstance().getCloud().getDevices().containsKey(this.deviceId)) {
            showLoadError();
            return;
        }

        Device d = DataStore.getInstance().getCloud().getDevices().get(this.deviceId);

        // A null name shows as an empty field, which saveDevice rejects until the user types a
        // name.
        if (d.shared_data.name != null) {
            deviceNameField.setText(d.shared_data.name);
        } else {
            deviceNameField.setText("");
        }

        deviceTypes = getDeviceTypes(d.getPlatform());
        currentDeviceType = d.getDeviceType().name();
        // Reset before the loop so an index from an earlier build is not kept when no tile matches
        // now.
        this.selectedIndex = -1;

        // populateForm runs from onStart and refreshOnResume, so old tiles are cleared first to
        // avoid duplicates.
        typesList.removeAllViewsInLayout();
        // Tile i is child i of typesList and matches deviceTypes.get(i); selectDeviceType and
        // saveDevice both rely on that order. If no type matches the device, selectedIndex stays
        // -1 and saveDevice keeps the device's current type.
        for (int i = 0; i < deviceTypes.size(); i++) {
            DeviceTypeInfo dt = deviceTypes.get(i);

            DeviceTypeTile dtTile = new DeviceTypeTile(EditActivity.this);
            dtTile.setName(getResources().getString(AppConfig.getTypeNameRes(dt.nameKey)));
            dtTile.setIconResource(AppConfig.getTypeIconRes(dt.iconKey));

            // Matching compares the device type's enum name with the configured typeId string.
            if (d.getDeviceType().name().equals(dt.typeId)) {
                dtTile.setSelected(true);
                dtTile.setChecked(true);
                this.selectedIndex = i;
            } else {
                dtTile.setSelected(false);
                dtTile.setChecked(false);
            }

            final int index = i;
            dtTile.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    selectDeviceType(index);

                }
            });
            // Width and height MATCH_PARENT with weight 1 each, so the tiles share the row
            // equally.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            typesList.addView(dtTile, i, layout);

        }

        // The remove button is hidden only for the device whose id equals the one the application
        // reports for itself.
        if (d.id.equals(AVGZenApplication.getDeviceId())) {
            findViewById(ViewIds.settings_button_remove).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.settings_button_remove).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog calls back into onConfirmRemove through this activity as its listener.
     */
    final void showRemoveConfirmDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setTitle(getString(StringIds.settings_device_remove_title));
        confirmDialog.setSubtitle(getString(StringIds.settings_device_remove_subtitle));
        confirmDialog.setCancelText(getString(StringIds.settings_device_btn_cancel));
        confirmDialog.setConfirmText(getString(StringIds.settings_device_btn_remove));
        confirmDialog.setListener(this);
        confirmDialog.show(getSupportFragmentManager(), "confirm_dlg");
    }

    final void saveDevice() {

        // Only an exactly empty string is rejected; a name made of spaces is sent as is.
        String name = this.deviceNameField.getText().toString();

        if (name.equals("")) {
            Toast.makeText(EditActivity.this, getString(StringIds.settings_device_name_empty), Toast.LENGTH_SHORT).show();
            return;
        }

        if (NetworkUtils.isNetworkAvailable(this)) {
            // With selectedIndex 2 the typeId of deviceTypes.get(2) is sent; with -1 the type read
            // in populateForm is sent unchanged.
            String deviceType = selectedIndex >= 0 ? deviceTypes.get(selectedIndex).typeId : currentDeviceType;
            String licenseKey = AVGZenApplication.getAppComponent().getAppState();
            String deviceUid = AVGZenApplication.getAppComponent().hasValidLicense();
            InvitationDataRequest request = new InvitationDataRequest(licenseKey, deviceUid, deviceId, deviceType, name);
            // Cache duration 0 with a key per device; onStart uses the same key to reattach a
            // listener if the request is still pending.
            spiceManager.execute(request, "ZEN_EDIT_DEVICE_" + deviceId, 0L, new EditDeviceListener(EditActivity.this));

            // The shared progress dialog is reset and shown only when hidden; when already visible
            // only its message changes.
            if (!progressDialog.isVisible()) {
                progressDialog.reset();
                progressDialog.setMessage(getString(StringIds.setting_saving));
                progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
            } else {
                progressDialog.setMessage(getString(StringIds.setting_saving));
            }
        } else {
            Toast.makeText(EditActivity.this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drops the cached edit result under the same key used by saveDevice, then refreshes all
     * device data.
     */
    final void clearEditCacheAndReload() {
        spiceManager.removeDataFromCache(String.class, "ZEN_EDIT_DEVICE_" + deviceId);
        if (!progressDialog.isVisible()) {
            progressDialog.reset();
            progressDialog.setMessage(getString(StringIds.setting_saving));
            progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
        } else {
            progressDialog.setMessage(getString(StringIds.setting_saving));
        }

        clearCacheAndReload();
    }

    /**
     * Removing the "ZEN_DATA" entry first makes the following execute fetch fresh data instead of
     * returning the cached copy.
     */
    private void clearCacheAndReload() {
        spiceManager.removeDataFromCache(String.class, "ZEN_DATA");

        String licenseKey = AVGZenApplication.getAppComponent().getAppState();
        String deviceUid = AVGZenApplication.getAppComponent().hasValidLicense();
        DeviceDataRequest request = new DeviceDataRequest(licenseKey, deviceUid);
        // cached for 15 minutes
        spiceManager.execute(request, "ZEN_DATA", 900000L, new DeviceDataListener(EditActivity.this));
    }

    /**
     * Mirrors clearEditCacheAndReload for the remove request, using the same key as
     * onConfirmRemove.
     */
    final void finishRemoveDevice() {
        spiceManager.removeDataFromCache(String.class, "ZEM_REMOVE_DEVICE" + deviceId);
        if (!progressDialog.isVisible()) {
            progressDialog.reset();
            progressDialog.setMessage(getString(StringIds.device_option_removing_dlg));
            progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
        } else {
            progressDialog.setMessage(getString(StringIds.device_option_removing_dlg));
        }

        clearCacheAndReload();
    }

    // <editor-fold defaultstate="collapsed" desc="private methods">

    private List<DeviceTypeInfo> getDeviceTypes(DeviceOrigin deviceOrigin) {
        // An origin with no configured types yields an empty list, so no tiles are built and
        // saving keeps the current type.
        if (!AppConfig.getInstance().typesByOrigin.containsKey(deviceOrigin.name())) {
            return new ArrayList<DeviceTypeInfo>();
        }
        return AppConfig.getInstance().typesByOrigin.get(deviceOrigin.name());
    }

    /**
     * A 401 from the server hides the dialog and sends the user to login; any other failure hides
     * it and shows a toast.
     */
    private void handleEditFailure(final SpiceException e) {
        spiceManager.removeDataFromCache(String.class, "ZEN_EDIT_DEVICE_" + deviceId);
        if (e.getCause() instanceof HttpStatusException
                && ((HttpStatusException) e.getCause()).getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            ToolkitLog.debug("AVGZEN", "InvitationListener Receive UNAUTHORIZED status response code");
            hideDialog();
            redirectToLogin();
        }
        else {
            hideDialog();
            Toast.makeText(EditActivity.this, getString(StringIds.settings_edit_device_fails), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as handleEditFailure: clear the edit cache entry, then log in again on 401 or
     * show the failure toast.
     */
    private void handleEditFailureCallback(final SpiceException e) {
        spiceManager.removeDataFromCache(String.class, "ZEN_EDIT_DEVICE_" + deviceId);
        if (e.getCause() instanceof HttpStatusException
                && ((HttpStatusException) e.getCause()).getStatusCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            ToolkitLog.debug("AVGZEN", "InvitationListener Receive UNAUTHORIZED status response code");
            hideDialog();
            redirectToLogin();
        }
        else {
            hideDialog();
            Toast.makeText(EditActivity.this, getString(StringIds.settings_edit_device_fails), Toast.LENGTH_SHORT).show();
        }
    }

    private void selectDeviceType(int index) {
        ToolkitLog.debug("Selected device type index: " + index);
        try {
            // getChildAt returns null for -1, so with no prior selection the null check skips
            // un-bordering.
            DeviceTypeTile tile = (DeviceTypeTile) typesList.getChildAt(selectedIndex);
            if (tile != null) {
                tile.setBorder(false);
            }

            // An index with no child gives null here and the NullPointerException is caught and
            // logged, leaving selectedIndex unchanged.
            tile = (DeviceTypeTile) typesList.getChildAt(index);
            tile.setBorder(true);

            selectedIndex = index;

        } catch (NullPointerException ex) {
            ToolkitLog.error("Get device type returns null (Index: " + index + ")");
            ToolkitLog.error(ex);
        }
    }

    // </editor-fold>

    @Override
    public void refreshOnResume() {
        super.refreshOnResume();
        // Rebuilds the form so it reflects device data reloaded while paused.
        populateForm();
    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public void onConfirmRemove() {
        // With no network only a toast is shown and no request is made.
        if (NetworkUtils.isNetworkAvailable(this)) {
            if (!progressDialog.isVisible()) {
                progressDialog.reset();
                progressDialog.setMessage(getString(StringIds.device_option_removing_dlg));
                progressDialog.show(getSupportFragmentManager(), "AVGZEN_dialog");
            } else {
                progressDialog.setMessage(getString(StringIds.device_option_removing_dlg));
            }

            String licenseKey = AVGZenApplication.getAppComponent().getAppState();
            String deviceUid = AVGZenApplication.getAppComponent().hasValidLicense();

            // The progress dialog is already up when this check fails; showLoadError then closes
            // the screen.
            if (!DataStore.getInstance().getCloud().getDevices().containsKey(this.deviceId)) {
                showLoadError();
                return;
            }

            Device d = DataStore.getInstance().getCloud().getDevices().get(this.deviceId);
            a_2 request;
            // The device's cloud state picks the request: "pending" cancels the invitation,
            // "accepted" leaves the device, any other state deletes it.
            if (d.cloud_data.state.equals(DeviceState.pending.name())) {
                request = new CancelInvitationRequest(licenseKey, deviceUid, deviceId);
            } else if (d.cloud_data.state.equals(DeviceState.accepted.name())) {
                request = new LeaveDeviceRequest(licenseKey, deviceUid, deviceId);
            } else {
                request = new DeleteDeviceRequest(licenseKey, deviceUid, deviceId);
            }
            // Same key as finishRemoveDevice clears and onStart reattaches to.
            spiceManager.execute(request, "ZEM_REMOVE_DEVICE" + deviceId, 0L, new RemoveDeviceListener(EditActivity.this));

        } else {
            Toast.makeText(EditActivity.this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDeviceRemoved() {
        // Marks the application as in the foreground, then hides the progress dialog before
        // closing.
        AVGZenApplication.getInstance().setForeground(true);
        hideDialog();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.edit_activity);

        Bundle bundle = getIntent().getExtras();
        // A missing extra shows the error toast and finishes, but setup below still runs.
        if (bundle != null && bundle.containsKey("edit.device.id")) {
            deviceId = bundle.getString("edit.device.id");
            ToolkitLog.debug("EditActivity -> device id is " + deviceId);
        } else {
            showLoadError();
        }

        initViews();

        this.deviceNameField = (EditText) findViewById(ViewIds.settings_device_name);
        this.typesList = (LinearLayout) findViewById(ViewIds.settings_device_types_list);

        // **** listeners *****
        findViewById(ViewIds.settings_button_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(ViewIds.settings_button_save).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                saveDevice();
            }
        });

        ((FrameLayout) findViewById(ViewIds.settings_button_remove)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showRemoveConfirmDialog();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // When clearNotifications returns false the user is sent to MainActivity and this screen
        // finishes.
        if (AVGZenApplication.getAppComponent().clearNotifications() == false) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

        // Reconnects to edit or remove requests still running under this device's keys, so a
        // recreated activity still gets their results.
        spiceManager.addListenerIfPending(Boolean.class, "ZEN_EDIT_DEVICE_" + deviceId, new EditDevicePendingListener(EditActivity.this));
        spiceManager.addListenerIfPending(String.class, "ZEM_REMOVE_DEVICE" + deviceId, new RemoveDevicePendingListener(EditActivity.this));

        populateForm();

    }

}
