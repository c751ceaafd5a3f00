/*
 * Shows one category of one device, chosen by the "detail.device.id" and "detail.category" intent
 * extras, and lets the user start, toggle or cancel remote actions on that device's applications.
 * loadDevice finds the device in the in-memory DataStore data and finishes the screen when the
 * device is missing, unlinked or removed. refreshContent then shows either the support links or an
 * expandable applications list built by ActionListBuilder. Starting an action swaps its entry in
 * the application's hashActions map for a pending copy and sends a RemoteActionRequest; a non-200
 * result handled by handleActionResult resets the entry to possible. Cancelling swaps the entry to
 * possible first, and handleCancelResult restores pending if the server rejects the cancel.
 */
package com.ixvozo.zen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.StringIds;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.common.ActionCategory;
import com.ixvozo.zen.common.AppConfig;
import com.ixvozo.zen.common.DataStore;
import com.ixvozo.zen.common.DeviceState;
import com.ixvozo.zen.common.Severity;
import com.ixvozo.zen.dialogs.InfoDialog;
import com.ixvozo.zen.requests.ActionParam;
import com.ixvozo.zen.requests.CancelActionRequest;
import com.ixvozo.zen.requests.RemoteActionRequest;
import com.ixvozo.zen.content.ResourceStore;
import com.ixvozo.zen.content.entries.ActionResources;
import com.ixvozo.zen.model.json.Device;
import com.ixvozo.zen.model.json.RemoteAction;
import com.ixvozo.zen.model.json.ZenData;
import com.ixvozo.zen.model.json.application.Application;
import com.ixvozo.zen.items.ActionItem;
import com.ixvozo.zen.items.ActionStatus;
import com.ixvozo.zen.items.RemoteActionResult;
import com.ixvozo.zen.utils.Navigator;
import com.ixvozo.zen.utils.NetworkUtils;
import com.ixvozo.zen.utils.Section;
import com.ixvozo.zen.utils.HtmlUtils;
import com.ixvozo.zen.widgets.AVGZenTile;
import com.ixvozo.toolkit.analytics.AnalyticsTracker;
import com.ixvozo.toolkit.logging.ToolkitLog;
import com.ixvozo.ui.general.customviews.GaugeColor;
import com.ixvozo.zen.adapters.ApplicationsAdapter;
import com.ixvozo.zen.builders.ActionListBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The DetailActivity shows detailed information about a category.
 */
public class DetailActivity extends BaseHomeActivity implements ActionCallbacks {

    /**
     * Target device id from the intent extras. It is empty when no extras were passed and stays
     * null when extras exist without this key.
     */
    private String deviceId = null;

    /**
     * Category key such as "SUPPORT" or "PROTECTION"; it stays null when the extra is absent, and
     * categoryTitle then stays empty.
     */
    private String category = null;

    /* Device for which the details are shown, see #loadDevice */
    private Device device = null;

    /**
     * Localized category name, used in the header, in analytics labels and by the adapter.
     */
    private String categoryTitle = "";

    private String deviceName = "";

    private AVGZenTile tile = null;

    /* Actions list shown in the applications list, see #refreshContent */
    private List<ActionItem> actionList = null;

    private ExpandableListView applicationsList = null;


    /**
     * Load the device from cache for which the detail page is shown. Nothing is loaded if there is no ZenData in
     * memory. If the device is no longer present in the ZenData, or if the device we find is unlinked or removed,
     * then we will "finish()" the activity and return.
     */
    final void loadDevice() {
        ToolkitLog.trace();

        // Cleared first so that a failed lookup never leaves a previous device in place.
        device = null;

        final ZenData data;
        Device result = null;

        // With no data yet, device stays null and the screen stays open, unlike the not-found case
        // below, which finishes it.
        if ((data = DataStore.getInstance().getData()) == null || data.devices == null) {
            return;
        }

        // Stops at the first id match; a matching device whose state is unlinked or removed counts
        // as not found.
        for (final Device item : data.devices) {
            if (item.id.equals(deviceId)) {
                // Unlinked and removed devices are not shown
                if (item.cloud_data.state.equals(DeviceState.unlinked.name())
                     || item.cloud_data.state.equals(DeviceState.removed.name())) {
                    result = null;
                } else {
                    result = item;
                }
                break;
            }
        }

        device = result;

        // When the device is found, its name goes into the header and ShowDeviceRunnable runs on
        // the UI thread; when it is not found, the activity finishes.
        if (device != null) {
            deviceName = device.shared_data.name;

            setHeaderText(deviceName, categoryTitle);

            runOnUiThread(new ShowDeviceRunnable(DetailActivity.this));
        } else {
            finish();
        }
    }


    /**
     * Refresh the content of the activity: the support links for the support category, the applications list
     * otherwise.
     */
    final void refreshContent() {
        ToolkitLog.trace();

        final LinearLayout supportContainer = (LinearLayout)findViewById(ViewIds.support_fragment_layout);

        // Nothing is drawn until loadDevice has set a device.
        if (device != null) {
            if (category.equals("SUPPORT")) {
                // Set links
                TextView linkMobile = (TextView) findViewById(ViewIds.support_link_mobile);
                // Each support link fills the localized template with the same address twice, then
                // parses the result as HTML; LinkMovementMethod makes the links respond to taps.
                linkMobile.setText(HtmlUtils.parseHtml(String.format(
                                        getString(StringIds.support_body_mobile),
                                        "http://support.vendor.example/mobile-support",
                                        "http://support.vendor.example/mobile-support")));
                linkMobile.setMovementMethod(LinkMovementMethod.getInstance());
                
                TextView linkDesktop = (TextView) findViewById(ViewIds.support_link_desktop);
                linkDesktop.setText(HtmlUtils.parseHtml(String.format(
                                        getString(StringIds.support_body_desktop),
                                        "http://www.vendor.example/support",
                                        "http://www.vendor.example/support")));
                linkDesktop.setMovementMethod(LinkMovementMethod.getInstance());

                //show support content
                supportContainer.setVisibility(View.VISIBLE);
                applicationsList.setVisibility(View.GONE);
            } else {
                supportContainer.setVisibility(View.GONE);
                applicationsList.setVisibility(View.VISIBLE);
                
                // The action list is rebuilt on every refresh, while the adapter is created only
                // once; later calls only hand it the new list. The third adapter argument is true
                // when the shown device is this device, compared against
                // AVGZenApplication.getDeviceId().
                actionList = ActionListBuilder.build(DetailActivity.this, device, category);

                if (applicationsList.getAdapter() == null) {
                    // Create adapter
                    ApplicationsAdapter applicationsAdapter = new ApplicationsAdapter(DetailActivity.this, actionList,
                            AVGZenApplication.getDeviceId().equals(deviceId), DetailActivity.this, categoryTitle, tile.getCategory());
                    applicationsList.setAdapter(applicationsAdapter);
                } else {
                    ((ApplicationsAdapter) applicationsList.getExpandableListAdapter()).setActions(actionList);
                }
            }
        }
    }


    /**
     * Lets the request listeners reach the private action result handler.
     */
    static void dispatchActionResult(DetailActivity activity, RemoteActionResult remoteActionResult) {
        activity.handleActionResult(remoteActionResult);
    }


    /**
     * Only non-200 results are handled, and only the first action id in the result is checked. If
     * that id is among the application's possible actions, the entry is reset to possible and a
     * toast names the action. When no resources are found, the reset still happens but no toast
     * appears.
     */
    private void handleActionResult(RemoteActionResult remoteActionResult) {
        // Handle ISE error
        if (remoteActionResult.getStatusCode() != 200) {
            ToolkitLog.warn("triggerRemoteActionSuccess: http response code is "
                    + remoteActionResult.getStatusCode());

            if (remoteActionResult.getActionCount() > 0) {
                Application app = (Application) device.getAppsById().get(remoteActionResult.getAppId());
                // check the actionId to see if the action failed
                if (app.actions.getPossibleActions().containsKey(remoteActionResult.getActionId(0))) {
                    // Return to POSSIBLE state
                    resetActionToPossible(remoteActionResult.getAppId(), remoteActionResult.getActionId(0));
                    // Show toast message
                    String contentId = ((RemoteAction.PossibleAction) app.actions.getPossibleActions()
                            .get(remoteActionResult.getActionId(0))).contentId;
                    // Resources are looked up with the fixed language "en", whatever the device
                    // locale.
                    ActionResources resources = ResourceStore.getInstance().getResources(contentId, "en");
                    if (resources != null) {
                        Toast.makeText(this,
                                getString(StringIds.action_not_completed, resources.actionLabel),
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }


    /**
     * Lets the request listeners reach the private cancel result handler.
     */
    static void dispatchCancelResult(DetailActivity activity, RemoteActionResult remoteActionResult) {
        activity.handleCancelResult(remoteActionResult);
    }

    /**
     * Logs every result at warn level, then checks only the first action id. If that id is among
     * the possible actions and its resources exist, a 200 status confirms the cancel in a toast.
     * Any other status puts the entry back to pending, undoing the reset made by
     * cancelRemoteAction, and shows a failure toast.
     */
    private void handleCancelResult(RemoteActionResult remoteActionResult) {
        ToolkitLog.warn("cancelRemoteActionSuccess: http response code is "
        		+ remoteActionResult.getStatusCode());

        // check the actionId to see if we were cancelled or not
        if (remoteActionResult.getActionCount() > 0) {
            Application app = (Application) device.getAppsById().get(remoteActionResult.getAppId());
            if (app.actions.getPossibleActions().containsKey(remoteActionResult.getActionId(0))) {
                String contentId = ((RemoteAction.PossibleAction) app.actions.getPossibleActions()
                        .get(remoteActionResult.getActionId(0))).contentId;

                ActionResources resources = ResourceStore.getInstance().getResources(contentId, "en");
                if (resources != null) {
                    if (remoteActionResult.getStatusCode() == 200) {
                        Toast.makeText(this,
                                getString(StringIds.action_cancelled, resources.cancelLabel),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        markActionPending(remoteActionResult.getAppId(), remoteActionResult.getActionId(0));
                        Toast.makeText(this,
                                getString(StringIds.action_cancelled_fail, resources.cancelLabel),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ToolkitLog.warn("cancelRemoteActionSuccess: no resources found");
                }
            }
        } else {
            ToolkitLog.warn("cancelRemoteActionSuccess: empty actions list.");
        }
    }

    
    /**
     * Opens the local app with the given <code>appId</code>; for the antivirus, opens the section matching the
     * category.
     */
    private void launchApp(String appId) {
        // The intent stays null for the antivirus and for unknown ids, so only the two package
        // launches reach startActivity and the analytics event.
        Intent intent = null;

        if (appId.equals("android_AV")) {
            // Check the category to see which section to launch.

            Section section = Section.HOME;
            // A category that matches none of the checks keeps Section.HOME; for example,
            // "SUPPORT" opens the home section.
            if (this.category.equals("ANTI_THEFT")) {
                section = Section.ANTITHEFT;
            } else if (this.category.equals("PROTECTION")) {
                section = Section.PROTECTION;
            } else if (this.category.equals("PERFORMANCE")) {
                section = Section.PERFORMANCE;
            } else if (this.category.equals("PRIVACY")) {
                section = Section.PRIVACY;
            }

            Navigator.navigateTo(DetailActivity.this, section);

        } else if (appId.equals("android_cleaner")) {
            intent = getPackageManager().getLaunchIntentForPackage("com.ixvozo.cleaner");
        } else if (appId.equals("android_privacyfix")) {
            intent = getPackageManager().getLaunchIntentForPackage("com.ixvozo.privacyfix");
        }

        if (intent != null) {
            AnalyticsTracker.trackEvent(this, "Local_device", "Open_App", appId + "_" + categoryTitle, null);
            // FLAG_ACTIVITY_NEW_TASK starts the other app in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    /**
     * Replaces the action in the application's hashActions map with a PossibleAction copy when an
     * entry exists; ResetActionRunnable runs on the UI thread either way.
     */
    private void resetActionToPossible(String appId, String actionId) {
        // Remove pending
        if (((Application) device.getAppsById().get(appId)).actions.hashActions.get(actionId) != null) {
            RemoteAction remoteAction = ((Application) device.getAppsById().get(appId)).actions.hashActions.get(actionId);
            RemoteAction possible = new RemoteAction.PossibleAction(remoteAction);
            ((Application) device.getAppsById().get(appId)).actions.hashActions.put(actionId, possible);
        }
        runOnUiThread(new ResetActionRunnable(DetailActivity.this));
    }

    
    /**
     * Mirror of resetActionToPossible that wraps the entry as a PendingAction; handleCancelResult
     * uses it when a cancel fails.
     */
    private void markActionPending(String appId, String actionId) {
        if (((Application) device.getAppsById().get(appId)).actions.hashActions.get(actionId) != null) {
            RemoteAction remoteAction = ((Application) device.getAppsById().get(appId)).actions.hashActions.get(actionId);
            RemoteAction pending = new RemoteAction.PendingAction(remoteAction);
            ((Application) device.getAppsById().get(appId)).actions.hashActions.put(actionId, pending);
        }
        runOnUiThread(new MarkPendingRunnable(DetailActivity.this));
    }
    
    
    /**
     * Support tiles are always shown as safe, with no notifications and a full green gauge. Other
     * categories read the ActionStatus stored in the DataStore status map for this device and
     * category. When either key is missing, severity, notifications and gauge are left as they
     * were.
     */
    final void refreshTile() {
        tile.setCategory(ActionCategory.fromKey(category));

        if (tile.getCategory() == ActionCategory.SUPPORT) {
            tile.setSeverity(Severity.SAFE);
            tile.setNumNotifications(0);
            tile.updateGauge(100, GaugeColor.eGreen);
        } else {
            if (DataStore.getInstance().getStatusMap().containsKey(deviceId)
                    && ((HashMap) DataStore.getInstance().getStatusMap().get(deviceId)).containsKey(category)) {
                ActionStatus status = (ActionStatus) ((HashMap) DataStore.getInstance().getStatusMap().get(deviceId)).get(category);
                tile.setSeverity(status.getSeverity());
                tile.setNumNotifications(status.getNumNotifications());
                // Gauge color follows severity: SAFE gives green, WARNING gives amber, and any
                // other severity gives red.
                tile.updateGauge(status.getLevel(),
                            (status.getSeverity() == Severity.SAFE) ? GaugeColor.eGreen : (status
                                    .getSeverity() == Severity.WARNING) ? GaugeColor.eAmber : GaugeColor.eRed);
            }
        }

        // The header tile is display-only on this screen.
        tile.setClickable(false);
        tile.setSelected(false);
    }
    

    @Override
    public void onLoggedIn() {
        super.onLoggedIn();

        ToolkitLog.trace();

        updateView();
    }

    
    @Override
    public void onLoggedOut() {
        super.onLoggedOut();

        // The logged-out handling runs on the UI thread through LoggedOutRunnable.
        runOnUiThread(new LoggedOutRunnable(DetailActivity.this));
    }


    @Override
    public void executeSwitchAction(String appId, String actionId, CompoundButton toggle) {
        // Unlike executeRemoteAction, this does not swap the entry to pending. The toggle itself
        // is made unclickable once the request is sent and is passed to ActionResultListener.
        ToolkitLog.debug("executeSwitchAction: app [" + appId + "], actionId: [" + actionId + "]");

        // When offline, the toggle is switched back off and left clickable so the user can try
        // again.
        if (!NetworkUtils.isOnline(DetailActivity.this)) {
            Toast.makeText(DetailActivity.this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
            toggle.setChecked(false);
            toggle.setClickable(true);
            return;
        }

        RemoteAction action = ((Application) device.getAppsById().get(appId)).actions.hashActions.get(actionId);

        String accessToken = AVGZenApplication.getAppComponent().getAuthToken();
        String deviceId = AVGZenApplication.getAppComponent().getUserId();

        // The request names the user's id as sender and the shown device's id as target; its
        // params come from the action's toParamMap.
        String targetDeviceId = device.id;

        List<ActionParam> actionParams = new ArrayList<ActionParam>();
        ActionParam actionParam = new ActionParam();
        actionParam.actionId = actionId;
        actionParam.contentId = action.contentId;
        actionParam.params.putAll(action.toParamMap());
        actionParams.add(actionParam);
        
        RemoteActionRequest remoteActionRequest = new RemoteActionRequest(accessToken, //
                deviceId, targetDeviceId, appId, actionParams);

        spiceManager.execute(remoteActionRequest, new ActionResultListener(DetailActivity.this, toggle) );

        AnalyticsTracker.trackEvent(this, "Remote_device", "Start_action", device.getDeviceType() + "_" + actionId, null);
        
        toggle.setClickable(false);
    }

    
    @Override
    public void executeRemoteAction(String appId, String actionId) {
        ToolkitLog.debug("executeRemoteAction: app [" + appId + "], actionId: [" + actionId + "]");

        // "goto" opens a local app and sends nothing to the server.
        if (actionId.equals("goto")) {
            launchApp(appId);
        } else {
            if (!NetworkUtils.isOnline(DetailActivity.this)) {
                Toast.makeText(DetailActivity.this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
                return;
            }

            // The entry is swapped for a pending copy before the request is sent, so the list can
            // show it as pending at once; handleActionResult resets it to possible if the server
            // returns a non-200 status.
            RemoteAction remoteAction = ((Application) device.getAppsById().get(appId)).actions.hashActions.get(actionId);
            RemoteAction pending = new RemoteAction.PendingAction(remoteAction);
            ((Application) device.getAppsById().get(appId)).actions.hashActions.put(actionId, pending);


            runOnUiThread(new ActionStartedRunnable(DetailActivity.this));


            String accessToken = AVGZenApplication.getAppComponent().getAuthToken();
            String deviceId = AVGZenApplication.getAppComponent().getUserId();

            String targetDeviceId = device.id;

            List<ActionParam> actionParams = new ArrayList<ActionParam>();
            ActionParam actionParam = new ActionParam();
            actionParam.actionId = actionId;
            // contentId comes from the pending copy, while params come from the original action.
            actionParam.contentId = pending.contentId;
            actionParam.params.putAll(remoteAction.toParamMap());
            actionParams.add(actionParam);

            RemoteActionRequest remoteActionRequest = new RemoteActionRequest(accessToken, //
                    deviceId, targetDeviceId, appId, actionParams);

            spiceManager.execute(remoteActionRequest, new ActionResultListener(DetailActivity.this));
            
            AnalyticsTracker.trackEvent(this, "Remote_device", "Start_action", device.getDeviceType() + "_" + actionId, null);
        }
    }


    @Override
    public void showInfoDialog(String infoText) {
        InfoDialog dialog = new InfoDialog();
        dialog.setMessage(infoText);
        // The dialog is told whether the shown device is this device.
        dialog.setLocalDevice(Boolean.valueOf(deviceId.equals(AVGZenApplication.getDeviceId())));
        dialog.show(dialogFragmentManager(), "AVGZEN_dialog");
    }

    
    @Override
    public void cancelRemoteAction(String appId, String actionId) {
        ToolkitLog.debug("cancelRemoteAction: app [" + appId + "], actionId: [" + actionId + "]");
        if (!NetworkUtils.isOnline(DetailActivity.this)) {
            Toast.makeText(DetailActivity.this, getString(StringIds.error_msg_noInternet), Toast.LENGTH_SHORT).show();
            return;
        }

        // The entry is reset to possible before the request is sent; handleCancelResult restores
        // pending when the server does not return 200.
        resetActionToPossible(appId, actionId);

        // contentId is read after the reset, from the new possible entry.
        String contentId = ((Application) device.getAppsById().get(appId)).actions.hashActions.get(actionId).contentId;


        String accessToken = AVGZenApplication.getAppComponent().getAuthToken();
        String deviceId = AVGZenApplication.getAppComponent().getUserId();

        String targetDeviceId = device.id;

        List<ActionParam> actionParams = new ArrayList<ActionParam>();
        ActionParam actionParam = new ActionParam();
        actionParam.actionId = actionId;
        actionParam.contentId = contentId;
        actionParams.add(actionParam);

        // The cancel request carries only the action id, as a one-element array.
        CancelActionRequest cancelRemoteActionRequest = new CancelActionRequest(accessToken, //
                deviceId, targetDeviceId, appId, new String[] {actionId} );

        spiceManager.execute(cancelRemoteActionRequest, new CancelResultListener(DetailActivity.this));
        
        // Analytics label combines the device type and the action id, for example
        // "<type>_<actionId>".
        AnalyticsTracker.trackEvent(this, "Remote_device", "Cancel_action", device.getDeviceType() + "_" + actionId, null);

    }

    
    @Override
    public void updateView() {
        ToolkitLog.trace();

        // updateView and onLoggedIn refresh the screen through UpdateViewRunnable on the UI
        // thread.
        runOnUiThread(new UpdateViewRunnable(DetailActivity.this));
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_detail);

        tile = (AVGZenTile) findViewById(ViewIds.tile_header);

        // Without extras, deviceId becomes empty and category stays null; with extras, each key is
        // read only if it is present.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("detail.device.id")) {
                deviceId = extras.getString("detail.device.id");
            }
            if (extras.containsKey("detail.category")) {
                category = extras.getString("detail.category");
            }
        } else {
            deviceId = "";
        }
        // The title is resolved through the category's nameKey in the app config.
        if (category != null) {
            categoryTitle = getString(AppConfig.getNameRes(AppConfig.getInstance().categories
                    .get(category).nameKey));
        }

        applicationsList = (ExpandableListView) findViewById(ViewIds.applications_list);

        // Group clicks on the applications list go to a GroupClickListener built around this
        // activity.
        applicationsList.setOnGroupClickListener(new GroupClickListener(DetailActivity.this));
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
        
    	// Each resume refreshes the screen through RefreshRunnable on the UI thread.
    	runOnUiThread(new RefreshRunnable(DetailActivity.this));
    }


    @Override
    protected void onStart() {
        super.onStart();

        // A logged-out user is sent to MainActivity and this screen finishes.
        if (!AVGZenApplication.getAppComponent().isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
}
