/*
 * Shows one device's details for one category: a header tile with the risk summary and an
 * expandable list of application groups whose actions can be triggered or cancelled remotely.
 * onCreate reads the device id, category and push flags from the arguments. onStart shows the wait
 * dialog and starts a DeviceLoadTask, whose background loadApps resolves the device and builds the
 * groups; onAppsLoaded then refreshes the title, tile and list on the UI thread. A user action
 * marks the cached action pending or possible, reruns AppListTask to redraw, and sends a request
 * whose response returns through TriggerRemoteActionListener to onFirstAction or through
 * CancelRemoteActionListener to onSecondAction.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.DeviceStateView;
import com.ixvozo.libzen.adapter.ExpandableDetailsAdapter;
import com.ixvozo.libzen.antitheft.AntiTheftPresenter;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.DeviceState;
import com.ixvozo.libzen.model.json.RemoteAction;
import com.ixvozo.libzen.model.json.ZenData;
import com.ixvozo.libzen.model.json.application.Application;
import com.ixvozo.libzen.overview.DeviceOverview;
import com.ixvozo.libzen.receiver.AntiTheftReceiver;
import com.ixvozo.libzen.request.CancelRemoteActionRequest;
import com.ixvozo.libzen.request.RemoteAction2;
import com.ixvozo.libzen.request.TriggerRemoteActionRequest;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.source.action.ActionResource;
import com.ixvozo.libzen.state.ItemGroup;
import com.ixvozo.libzen.state.Log;
import com.ixvozo.libzen.state.ThreatSummary;
import com.ixvozo.libzen.widgets.AVGZenTile;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.customviews.GaugeColor;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DetailFragment extends BaseFragment implements DeviceStateView {

    /**
     * Localized category name resolved in onCreate; stays empty when the arguments lack a device
     * id or a category.
     */
    private String categoryTitle = "";

    private String deviceId = null;
    /**
     * Package-private so AppListTask can read it alongside device from its background thread.
     */
    String category = null;

    /**
     * Written by loadApps; null when the id is missing from the cached ZenData or the device's
     * cloud state is unlinked or removed, which refreshHeader turns into the error path.
     */
    Device device = null;

    /**
     * Returned by getTitle; set to the category name in onStart and to "device name - category"
     * once a device is loaded.
     */
    private String title = "";
    private boolean fromPush = false;

    private DeviceAction pushAction;
    private DeviceState deviceState;
    private AntiTheftPresenter actionFilter;
	/**
	 * Created in onCreate and registered with LocalBroadcastManager only for the ANTI_THEFT
	 * category, between onResume and onPause.
	 */
	AntiTheftReceiver receiver;

	/**
	 * The same instance is handed once to ExpandableDetailsAdapter, so onAppsLoaded refills it in
	 * place rather than replacing it, and notifyDataSetChanged then shows the new content.
	 */
	private List<ItemGroup> appList = new ArrayList<ItemGroup>();

	private ExpandableListView applicationsList = null;

	private AVGZenTile tileHeader = null;
	
    /**
     * Device names longer than this are cut in refreshHeader: a 25-character name becomes its
     * first 20 characters followed by "...".
     */
    public static int maxNameLength = 20;

    /**
     * Action matched when the anti-theft receiver is registered in onResume.
     */
    private IntentFilter updateFilter =
            new IntentFilter("com.ixvozo.libzen.receiver.INTENT_UPDATE_AT");

    @Override
    public View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.activity_detail, container, false);

        applicationsList = (ExpandableListView) rootView.findViewById(ViewIds.applications_list);
        // The listener consumes every group click, so groups cannot be collapsed by tapping them.
        applicationsList.setOnGroupClickListener(new GroupClickListener(this));

        tileHeader = (AVGZenTile) rootView.findViewById(ViewIds.tile_header);
		
		// Both views stay hidden until the first load; updateTile and updateAppList make them
		// visible.
		applicationsList.setVisibility(View.GONE);
		tileHeader.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("detail.device.id")) {
                deviceId = b.getString("detail.device.id");
            }
            
            if (b.containsKey("detail.category")) {
                category = b.getString("detail.category");
            }
            
            if(b.containsKey("EXTRA_FROM_PUSH")){
                fromPush = b.getBoolean("EXTRA_FROM_PUSH");
            }

            if (b.containsKey("EXTRA_FROM_PUSH_ACTION")) {
                pushAction = (DeviceAction) b.getSerializable("EXTRA_FROM_PUSH_ACTION");
            }
        } else {
            deviceId = null;
        }

        // Without both a device id and a category nothing can be shown, so the error toast appears
        // and the fragment navigates back.
        if (deviceId == null || category == null) {
            showDeviceError();
        } else {
            categoryTitle = getString(ZenRepository.getStringId(
                    ZenRepository.getInstance().categories.get(category).nameResource));
        }
        
        // Built even when the ids are missing; its presenter can be replaced later through
        // attachRemoteFilter.
        receiver = new AntiTheftReceiver(actionFilter, deviceId);
    }

    @Override
    public void onStart() {
        super.onStart();
        checkLoggedIn();

        // Resets the title to the bare category name until the device is loaded again.
        this.title = categoryTitle;

        // device is still null on the first start, so sendAnalytics returns without tracking; on
        // later starts it uses the device from the previous load.
        sendAnalytics();

        // Dismissed either by onAppsLoaded or by DeviceLoadTask when the fragment has been
        // detached.
        showWaitDialog();

        new DeviceLoadTask(this).execute();
    }

    /**
     * Builds the screen name from whether the device is this app's own device and from the
     * category, and for remote devices also from the platform; for example, a remote Windows
     * device in PERFORMANCE gives "Remote_PC_performance". A combination with no matching case
     * leaves the name null, and trackScreen is still called with it.
     */
    private void sendAnalytics() {
        if (device == null) {
            return;
        }

        Platform2 deviceType = device.getPlatform();

        String analyticTred = null;
        
        if (device.id.equals(AVGZenApplication.getInstance().getZenDeviceId())) {
            switch (category) {
                case "ANTI_THEFT": analyticTred = "Local_antitheft"; break;
                case "PRIVACY": analyticTred = "Local_privacy"; break;
                case "PERFORMANCE": analyticTred = "Local_performance"; break;
                case "PROTECTION": analyticTred = "Local_protection"; break;
            }
        } else {
            switch (category) {
                case "ANTI_THEFT": {
                    if (deviceType == Platform2.android) {
                        analyticTred = "Remote_Android_antitheft"; 
                    }
                }
                break;
                case "PRIVACY": {
                    if (deviceType == Platform2.android) {
                        analyticTred = "Remote_Android_privacy"; 
                    }
                }
                break;
                case "PERFORMANCE": {
                    if (deviceType == Platform2.android) {
                        analyticTred = "Remote_Android_performance"; 
                    } else if (deviceType == Platform2.windows) {
                        analyticTred = "Remote_PC_performance"; 
                    } else {
                        // Any platform other than android and windows is reported under the Mac
                        // name here and in PROTECTION.
                        analyticTred = "Remote_Mac_performance"; 
                    }
                }
                break;
                case "PROTECTION": {
                    if (deviceType == Platform2.windows) {
                        analyticTred = "Remote_PC_protection"; 
                    } else if (deviceType == Platform2.android) {
                        analyticTred = "Remote_Android_Protection"; 
                    } else {
                        analyticTred = "Remote_Mac_protection"; 
                    }
                }
                break;
                case "WEBTUNEUP": {
                    if (deviceType == Platform2.windows) {
                        analyticTred = "Remote_PC_WebTunup"; 
                    }
                }
                break;
                case "SAFE_SURF": {
                    if (deviceType == Platform2.windows) {
                        analyticTred = "Remote_PC_SafeSurf"; 
                    }
                }
                break;
            }
        }
        
        Logger.debug("GA -> DetailFragment: " + analyticTred);
        Analytics.trackScreen(getActivity(), analyticTred);
    }

    /**
     * A NavigationException means the fragment is not attached, so the refresh is skipped and only
     * logged.
     */
    private void notifyNavigationUpdate() {
        try {
            getNavigationListener().refreshNavigation();
        } catch (NavigationException e) {
            Logger.debug("Couldn't get reference to OnNavigationListener. Fragment is not attached, nothing to update");
        }
    }
    
    /**
     * Called on the UI thread when a load task finishes. Replaces the application list,
     * hides the wait dialog and refreshes the header, tile and list.
     * @param apps Application list that was loaded by task runner
     */
    void onAppsLoaded(List<ItemGroup> apps) {
        // Clear then addAll keeps the list instance the adapter already holds.
        appList.clear();
        appList.addAll(apps);
        dismissWaitDialog();
        refreshHeader();
    }

    private void refreshHeader() {
        if (device == null) {
            // With no loaded device, showDeviceError is posted to the view's message queue instead
            // of running inline; a destroyed view (null) skips the error entirely.
            if (getView() != null) {
			    getView().post(new ShowErrorRunnable(this));
			}
        } else {
			String str = device.shared_data.name;
            if (str.length() > maxNameLength) {
                str = str.substring(0, maxNameLength) + "...";
            }
            // For example, device "Office PC" in a category titled "Performance" gives the title
            // "Office PC - Performance".
            title = str + " - " + categoryTitle;
            
			// The title must be set before the navigation refresh, and updateTile must run before
			// updateAppList, because adapter creation reads tileHeader.getCategory().
			notifyNavigationUpdate();
            updateTile();
            updateAppList();
        }
    }
	
	/**
	 * SUPPORT gets a fixed safe state: no notifications and a full green gauge at 100. Otherwise
	 * the cached summary for this device and category supplies severity, score and gauge value.
	 * When the cache has no summary, the tile keeps its previous values but is still shown.
	 */
	private void updateTile() {
        tileHeader.setCategory(Category2.fromName(category));

        if (tileHeader.getCategory() == Category2.SUPPORT) {
            tileHeader.setSeverity(RiskLevel.SAFE);
            tileHeader.setNumNotifications(0);
            tileHeader.updateGauge(100, GaugeColor.eGreen);
        } else if (ZenDataManager.getInstance().getSharedDataCache()
            .containsKey(deviceId)
            && ZenDataManager.getInstance().getSharedDataCache().get(deviceId)
                    .containsKey(category)) {
	        
	        ThreatSummary summary = ZenDataManager.getInstance().getSharedDataCache()
                    .get(deviceId).get(category);
	        
	        tileHeader.setSeverity(summary.getRisk());
	        tileHeader.setNumNotifications(summary.getScore());

	        // Red is the default, so any risk level other than SAFE, BLUE_ALERT and WARNING shows
	        // a red gauge.
	        GaugeColor color = GaugeColor.eRed;
            
	        switch (summary.getRisk()) {
	            case SAFE: 
	            case BLUE_ALERT:
	                color = GaugeColor.eGreen;
	                break;
	            case WARNING:
	                color = GaugeColor.eAmber;
	                break;
            }

	        tileHeader.updateGauge(summary.getCount(), color);
	    }
	    
		// The header tile is display-only here.
		tileHeader.setClickable(false);
        tileHeader.setSelected(false);

        tileHeader.setVisibility(View.VISIBLE);
	}

	private void updateAppList() {
	    Logger.trace();

	    if (device != null) {
	    	applicationsList.setVisibility(View.VISIBLE);

	        // The adapter is created once, with the device flags, ids, deviceState and name as
	        // they are at that moment; later calls only notify it, so those constructor values are
	        // not refreshed.
	        if (applicationsList.getAdapter() == null) {
	            applicationsList.setAdapter(new ExpandableDetailsAdapter(getActivity(), appList,
                        AVGZenApplication
	                    .getInstance().getZenDeviceId().equals(deviceId), this, categoryTitle,
                        tileHeader.getCategory(), device.id, deviceState, device.shared_data.name, device.hw_id));
	        } else {
	            ((ExpandableDetailsAdapter) applicationsList.getExpandableListAdapter()).notifyDataSetChanged();
	        }
	    }
	}

	/**
	 * Reruns AppListTask, which rebuilds the groups from the device's cached Application objects,
	 * so pending or possible marks set just before show up in the list.
	 */
	private void reloadApps() {
        new AppListTask(this).execute();
	}

	/**
	 * Reached from onCreate when arguments are missing and, through ShowErrorRunnable, when no
	 * device could be loaded; a failed goBack is only logged.
	 */
	final void showDeviceError() {
	    Toast.makeText(getActivity(),
                        getString(StringResources.details_device_cannot_loaded),
	                    Toast.LENGTH_SHORT)
	            .show();
	
        try {
            goBack();
        } catch (NavigationException e) {
            Logger.error("EditFragment fails when go back");
            Logger.error(e);
        }
	}
	
	@Override
	public String getFragmentName() {
		return "DetailFragment";
	}

    @Override
    public String getTitle() {
        return title;
    }
    
    @Override
    public void showDeviceState(DeviceState deviceState) {
        // Stored before navigating so that a later adapter creation in updateAppList receives this
        // state.
        this.deviceState = deviceState;

        Logger.trace();
        AntiTheftMapFragment detailFragment = new AntiTheftMapFragment();
        
        Bundle data = new Bundle();
        data.putDouble("EXTRA_LATITUDE", deviceState.getLatitude());
        data.putDouble("EXTRA_LONGITUDE", deviceState.getLongitude());
        data.putString("EXTRA_DEVICE_NAME", deviceState.getName());
        data.putBoolean("EXTRA_DEVICE_LOCKED", deviceState.isLocked());
        // The anti-theft id is the device's hardware id, while the zen id is the deviceId from the
        // arguments.
        data.putString("EXTRA_DEVICE_AT_ID", device.hw_id); 
        data.putString("EXTRA_DEVICE_ZEN_ID", deviceId);
        data.putLong("EXTRA_DELTA_MIN", deviceState.getDeltaMin());
        detailFragment.setArguments(data);

        try {
            navigateTo(detailFragment);
        } catch (NavigationException e) {
            Logger.error("navigateToMap. Error: " + e.getMessage());
            Logger.error(e);
        }
    }
	
	/**
	 * Runs on DeviceLoadTask's background thread and, besides returning the groups, writes the
	 * device field that the UI thread reads afterwards in onAppsLoaded.
	 */
	final List<ItemGroup> loadApps() {
	    List<ItemGroup> groups = new ArrayList<ItemGroup>();

	    ZenData zd = ZenDataManager.getInstance().getZenData();
	    try {
            if (!zd.getDevices().containsKey(deviceId)) {
                device = null;
            } else {
                device = zd.getDevices().get(deviceId);
				
				if(device != null){
				    // A device whose cloud state is unlinked or removed is treated as absent, so
				    // refreshHeader takes the error path.
				    if(device.cloud_data.state.equals(DeviceState2.unlinked.name()) || device.cloud_data.state.equals(DeviceState2.removed.name())){
						device = null;
					}
                }
            }
            
            if (device != null) {
                groups = DeviceOverview.getAppsForCategory(getActivity().getApplicationContext(), device, category);
            }
	    } catch (Exception e) {
	        // device may already be set when getAppsForCategory throws; the groups are then empty
	        // while the header still shows the device.
	        Logger.error("LoadDetailDeviceTask: " + e.getMessage());
	    }
	    
	    return groups;
	}
	
    /**
     * Any data update reloads the whole device and its groups rather than patching the list.
     */
    @Override
    public void onUpdate() {
        super.onUpdate();

        Logger.trace();
        new DeviceLoadTask(this).execute();
    }
    
    @Override
    public void onResource() {
        super.onResource();
        
        new DeviceLoadTask(this).execute();
    }

    @Override
    public void showInvitation(String deviceId, String groupId, String actionId) {
        Logger.debug("executeRemoteAction: app [" + groupId + "], actionId: [" + actionId + "]");

        // "goto" is a navigation request, not a remote action, so it needs no network and sends
        // nothing.
        if (actionId.equals("goto")) {
            openApp(groupId, category);
        } else {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
            	Application a = device.getApps().get(groupId);
            	RemoteAction pa = a.getHashActions().get(actionId);

            	RemoteAction.PendingAction p = new RemoteAction.PendingAction(pa);
            	// Swaps the action for a PendingAction wrapping it, directly in the cached
            	// Application's map, so the list shows it as pending before the server replies;
            	// onFirstAction undoes this if the trigger is rejected.
            	a.getHashActions().put(actionId, p);
            	
            	reloadApps();

                String zenDeviceId = device.id;
                List<RemoteAction2> remoteActions = new ArrayList<RemoteAction2>();

                // One RemoteAction2 carrying the action id, content id and a copy of the original
                // action's parameters.
                RemoteAction2 ra = new RemoteAction2();

                ra.id = actionId;
                ra.contentId = pa.contentId;
                ra.params.putAll(pa.getParams());

                remoteActions.add(ra);

                TriggerRemoteActionRequest request = 
                        new TriggerRemoteActionRequest(zenDeviceId, groupId, remoteActions);

                spiceManager.execute(request, new TriggerRemoteActionListener(this));
                
                // The event label is the device type followed by "_" and the action id; for action
                // "scan" it ends in "_scan".
                String analyticTred = "_" + actionId;
                Analytics.trackEvent(getActivity(),
                        "Remote_device", "Start_action", device.getDeviceType() + analyticTred, null);
            } else {
                Toast.makeText(getActivity(),
                        getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void hideInvitation(String deviceId, String groupId, String actionId) {
        Logger.debug("cancelRemoteAction: app [" + groupId + "], actionId: [" + actionId + "]");

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
        	// The action is shown as possible again right away; onSecondAction restores the
        	// pending mark if the server reports the cancel did not take effect.
        	markActionPossible(device, groupId, actionId);
        	
        	reloadApps();
        	
            String cAction = device.getApps().get(groupId).getHashActions().get(actionId).contentId; 

            String zenDeviceId = device.id;
            List<RemoteAction2> remoteActions = new ArrayList<RemoteAction2>();

            RemoteAction2 ra = new RemoteAction2();
            ra.id = actionId;
            ra.contentId = cAction;

            remoteActions.add(ra);

            // The cancel request identifies the action only by device id, group id and action id.
            CancelRemoteActionRequest cancelActionRequest =
                    new CancelRemoteActionRequest(zenDeviceId, groupId, new String[] {actionId});

            spiceManager.execute(cancelActionRequest,
                    new CancelRemoteActionListener(this));
            
            String analyticTred = "_" + actionId;
            Analytics.trackEvent(getActivity(),
                    "Remote_device", "Cancel_action", device.getDeviceType() + analyticTred, null);
        } else {
            Toast.makeText(getActivity(),
                    getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the cancel response: the log title is the application group id and its first entry
     * is the action id. Level 200 means the cancel took effect and only a confirmation toast is
     * shown; any other level re-marks the action pending, reloads and shows a failure toast. An
     * empty or missing cancel text in the localized resource falls back to the generic
     * toast_no_cancel_txt.
     */
    @Override
    protected void onSecondAction(Log log) {
        Logger.warn("cancelRemoteActionSuccess: http response code is "
                + log.getLevel());

        if (log.getEntryCount() > 0) {
        	Application a = device.getApps().get(log.getTitle());
        	
        	if(a != null && a.getPossibleActions().containsKey(log.getEntry(0))){
        		String appAction = a.getPossibleActions().get(log.getEntry(0)).contentId;

                Locale l = getActivity().getResources().getConfiguration().locale;
                // The action's localized texts are looked up by content id plus the current
                // locale's language and country.
                ActionResource resource = ZenDatabaseHelper.getInstance()
                                                    .getActionResource(appAction,
                                                                       l.getLanguage(),
                                                                       l.getCountry());

                if (resource == null) {
                    Logger.warn("cancelRemoteActionSuccess: no resources found");
                } else {
                    if (log.getLevel() == 200) { // not a pending action
                        Toast.makeText(
                                        getActivity(),
                                        getString(
                                                StringResources.action_cancelled,
                                                        (resource.actionCancel == null || resource.actionCancel
                                                        .equals("")) ? getString(StringResources.toast_no_cancel_txt)
                                                        : resource.actionCancel),
                                        Toast.LENGTH_SHORT).show();
                    } else { // pending action
                        markActionPending(device, log.getTitle(), log.getEntry(0));
                        
                        reloadApps();
														
                        Toast.makeText(
                                        getActivity(),
                                        getString(
                                                StringResources.action_cancelled_fail,
                                                (resource.actionCancel == null || resource.actionCancel
                                                .equals("")) ? getString(StringResources.toast_no_cancel_txt)
                                                : resource.actionCancel), Toast.LENGTH_SHORT)
                                .show();
                    }
                }
        	}
        } else {
            Logger.warn("cancelRemoteActionSuccess: empty actions list.");
        }
    }

    /**
     * Same trigger as showInvitation, but the action is not marked pending; instead the switch is
     * locked while the request is out, and TriggerRemoteActionListener sets its final state.
     * Without network the switch is unchecked and unlocked again.
     */
    @Override
    public void showInvitationWithSwitch(String deviceId, String groupId,
                                         String actionId, CompoundButton innerButton) {
        Logger.debug("executeSwitchAction: app [" + groupId + "], actionId: [" + actionId + "]");

        if (NetworkUtils.isNetworkAvailable(getActivity())) {
        	Application a = device.getApps().get(groupId);
        	RemoteAction pa = a.getHashActions().get(actionId);

            String zenDeviceId = device.id;
            List<RemoteAction2> remoteActions = new ArrayList<RemoteAction2>();

            RemoteAction2 ra = new RemoteAction2();

            ra.id = actionId;
            ra.contentId = pa.contentId;
            ra.params.putAll(pa.getParams());

            remoteActions.add(ra);

            TriggerRemoteActionRequest request = new TriggerRemoteActionRequest(zenDeviceId, groupId, remoteActions);
            spiceManager.execute(request, new TriggerRemoteActionListener(this, innerButton));

            String analyticTred = "_" + actionId;
            Analytics.trackEvent(getActivity(),
                    "Remote_device", "Start_action", device.getDeviceType() + analyticTred, null);
            
            innerButton.setClickable(false);
        } else {
            Toast.makeText(getActivity(),
                    getString(StringResources.error_msg_noInternet),
                    Toast.LENGTH_SHORT).show();
            // revert status
            innerButton.setChecked(false);
            innerButton.setClickable(true);
        }
    }

    /**
     * Level 200 means the trigger was accepted, so the pending mark set in showInvitation stays.
     * Any other level, for a known group and action, restores the action to possible, reloads the
     * list and shows a "not completed" toast naming the action's button text when a localized
     * resource exists.
     */
    @Override
    protected void onFirstAction(Log log) {
        if (log.getLevel() != 200) {
            Logger.warn("triggerRemoteActionSuccess: http response code is "
                    + log.getLevel());
            if (log.getEntryCount() > 0) {
            	Application a = device.getApps().get(log.getTitle());
            	
            	if(a != null && a.getPossibleActions().containsKey(log.getEntry(0))){
	            	markActionPossible(device, log.getTitle(), log.getEntry(0));

	                reloadApps();
	                
	                String appAction = a.getPossibleActions().get(log.getEntry(0)).contentId;
	
	                Locale l = getActivity().getResources().getConfiguration().locale;
	                ActionResource resource = ZenDatabaseHelper.getInstance().getActionResource(appAction,
	                        l.getLanguage(),
	                        l.getCountry());
	
	                if (resource != null) {
	                    Toast.makeText(getActivity(), getString(StringResources.action_not_completed,resource.actionButton),
	                                    Toast.LENGTH_LONG).show();
	                }
            	}
            }
        }
    }
    
    @Override
    public void onDestroyView() { 
        super.onDestroyView(); 
        try {
            // Removes the nested map fragment so it is not left behind after this view is gone;
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state, and any exception is only printed.
            SupportMapFragment mf = (SupportMapFragment) getFragmentManager().findFragmentById(ViewIds.map); 
            if (mf != null) {
                getFragmentManager().beginTransaction().remove(mf).commitAllowingStateLoss(); 
            }
        } catch (Exception e) {
            e.printStackTrace();  
        }
    }

    /**
     * Requires onCreate to have run first, since receiver is created there.
     */
    public void attachRemoteFilter(AntiTheftPresenter remote) {
	    this.receiver.setPresenter(remote);
    }

    public DeviceAction getPushAction() {
        return pushAction;
    }
	
	public boolean isFromPush(){
		return fromPush;
	}

    @Override
    public void onPause() {
        super.onPause();

        // Mirrors onResume: the ready flag and the broadcast receiver are active only while an
        // ANTI_THEFT detail screen is in the foreground.
        if (category.equals("ANTI_THEFT")) {
            AVGZenApplication.clearReady();
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (category.equals("ANTI_THEFT")) {
            AVGZenApplication.markReady();
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, updateFilter);
        }
    }
}
