/*
 * Shows the user's devices in a horizontal gallery and, below it, a workspace that hosts a child
 * fragment chosen for the selected device. When the fragment starts, refreshState reads the
 * connection state, the login flag and any pending action, picks one of three home set-ups, and
 * starts a device list load whose result reaches showDevices through onDevicesLoaded. showDevices
 * appends an "add" entry, totals levels and severity for the notification badge, restores the
 * selection by id and fills the workspace. Rename, remove or unlink, invitation cancel and resend,
 * single-device fetch and zen data go through spiceManager under fixed cache keys; the success and
 * failure handlers here clear those keys, log out on 401 and reload. deviceList, selectedPosition
 * and selectedDeviceId are shared by all of these paths and must be kept in step.
 */
package com.ixvozo.libzen.activities.devices;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ConnectionState;
import com.ixvozo.libzen.PendingAction;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.MenuIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.activities.InvitationActions;
import com.ixvozo.libzen.adapter.DeviceListAdapter;
import com.ixvozo.libzen.appsupport.AntivirusAppLauncher;
import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.catalog.DeviceState2;
import com.ixvozo.libzen.catalog.DeviceType2;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.dialogs.DeviceOptionsDialog;
import com.ixvozo.libzen.dialogs.DeviceOptionsListener;
import com.ixvozo.libzen.dialogs.RemoveDeviceDialog;
import com.ixvozo.libzen.dialogs.RemoveDeviceListener;
import com.ixvozo.libzen.dialogs.RenameDeviceDialog;
import com.ixvozo.libzen.dialogs.RenameDeviceListener;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.libzen.home.AppListFragment;
import com.ixvozo.libzen.home.HomeLoginFragment;
import com.ixvozo.libzen.home.HomeTilesFragment;
import com.ixvozo.libzen.home.LoginListener;
import com.ixvozo.libzen.home.PendingFragment;
import com.ixvozo.libzen.home.PendingListener;
import com.ixvozo.libzen.request.GetDeviceRequest;
import com.ixvozo.libzen.request.InvitationCancelRequest;
import com.ixvozo.libzen.request.InvitationResendRequest;
import com.ixvozo.libzen.request.RemoveDeviceRequest;
import com.ixvozo.libzen.request.RenameDeviceRequest;
import com.ixvozo.libzen.request.UnlinkDeviceRequest;
import com.ixvozo.libzen.request.ZenDataRequest;
import com.ixvozo.libzen.state.Alert;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.state.ThreatSummary;
import com.ixvozo.libzen.task.CheckLocalAppDataTask;
import com.ixvozo.libzen.task.DeviceJsonParseTask;
import com.ixvozo.libzen.task.ListDevicesTask;
import com.ixvozo.libzen.task.ZenJsonParseTask;
import com.ixvozo.libzen.view.NotificationActionView;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.ui.general.activities.BaseLandingActivity;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.rateus.RateUsManager;
import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DevicesFragment extends BaseFragment implements InvitationActions,
        DeviceOptionsListener, RemoveDeviceListener, RenameDeviceListener,
        LoginListener, PendingListener {

    /**
     * Created only in onCreateOptionsMenu, so it can still be null when updateNotifications runs;
     * numNotifications and severity hold the values until the menu exists.
     */
    private NotificationActionView notificationView;

    private View addDeviceButton = null;

    /**
     * Package-private so helper listener classes in this package can reach it; showDevices gets
     * the adapter back through it.
     */
    Gallery deviceGallery = null;
    private View workspaceView = null;
    DeviceOptionsDialog deviceOptionsDialog = null;

    /**
     * -1 means nothing is selected yet. selectAdjacentDevice steps back from this value, so it
     * must still hold the old index when a device disappears.
     */
    int selectedPosition = -1;
    /**
     * An empty id means no preferred device, and showDevices then falls back to the first entry. A
     * non-empty id is looked up by value after each reload.
     */
    String selectedDeviceId = "";
    /**
     * Sum of device levels from the last showDevices run; the notifications menu opens the
     * messages screen only when it is above zero.
     */
    int totalLevel = 0;

    /**
     * The adapter is built over this same list instance, so every refresh clears and refills it in
     * place instead of replacing it.
     */
    ArrayList<DeviceState> deviceList = new ArrayList<DeviceState>();
    private DeviceListAdapter deviceAdapter = null;
    private boolean loggedIn = false;

    ConnectionState connectionState = ConnectionState.disconnected;
    /**
     * Threat summaries from the last time the tiles fragment was shown, together with
     * lastDeviceId; showDeviceWorkspace compares against them to skip a refresh when nothing
     * changed.
     */
    private HashMap<String, ThreatSummary> deviceStates = null;
    private String lastDeviceId = "";

    private View upgradeButton = null;

    /**
     * Cached badge values, reapplied in onCreateOptionsMenu because the menu can be built after
     * the first updateNotifications call.
     */
    private int numNotifications = 0;
    private Alert severity = Alert.NOTHING;

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        Logger.trace();
        super.onCreate( savedInstanceState );

        Bundle extras = getArguments();
        if ( extras != null ) {
            if ( extras.containsKey("selected_device") ) {
                selectedDeviceId = extras.getString("selected_device");

                boolean deviceAdded = extras.getBoolean("EXTRA_DEVICE_ADDED");
                if ( deviceAdded ) {
                    RateUsManager.getInstance( getActivity() )
                            .registerEvent( StringResources.rate_us_key_tap_notification );

                }
            }
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        Logger.trace();
        View view = inflater.inflate( LayoutIds.activity_home, container, false );
        this.deviceGallery = (Gallery)view.findViewById( ViewIds.listDevices );
        this.workspaceView = view.findViewById( ViewIds.workspace_devices );
        this.workspaceView.setVisibility( View.GONE );

        // Current action button for add device
        addDeviceButton = view.findViewById( ViewIds.footer_add_device_action );
        // On screens with a diagonal of 4 or less the button stays hidden. refreshState only
        // re-shows it on larger screens or hides it when managed, so it never re-shows it here.
        addDeviceButton.setOnClickListener( new HomeAddDeviceClickListener( this ) );
        // The add button is visible only when getScreenDiagonal() is above 4; refreshState repeats the
        // same check.
        if ( getScreenDiagonal() > 4 ) {
            addDeviceButton.setVisibility( View.VISIBLE );
        } else {
            addDeviceButton.setVisibility( View.GONE );
        }

        deviceGallery = (Gallery) view.findViewById( ViewIds.listDevices );
        // Because the adapter shares deviceList, notifyDataSetChanged after refilling that list is
        // enough to redraw the gallery.
        deviceAdapter = new DeviceListAdapter(getActivity(),
                LayoutIds.device_item_list, deviceList);
        deviceGallery.setAdapter( deviceAdapter );
        deviceGallery.setSelection( Integer.MIN_VALUE, false );
        // Selection and long-click handlers are separate classes holding this fragment, so they
        // can drive the workspace and device options.
        deviceGallery.setOnItemSelectedListener(
                new CarouselItemSelectedListener( this ) );
        deviceGallery.setLongClickable( true );
        deviceGallery.setOnItemLongClickListener(
                new CarouselItemLongClickListener( this ) );

        return view;
    }

    @Override
    public void onActivityCreated( Bundle state ) {
        Logger.trace();
        super.onActivityCreated( state );

        upgradeButton = ( (BaseLandingActivity)getActivity() ).getActionBarView().
                findViewById( ViewIds.upgradeButton );
        if ( upgradeButton != null ) {
            upgradeButton.setOnClickListener( new PurchaseClickListener( this ) );
        }
    }

    @Override
    public void onStart() {
        Logger.trace();
        super.onStart();

        dismissWaitDialog();
        refreshState();
    }

    /**
     * Runs on every start and after logout. It reads the app state, handles a pending action,
     * consumes a freshly created invitation, builds the home set-up and finally decides whether to
     * reload the device list.
     */
    private void refreshState() {
        // 1. get the connection state
        connectionState = AVGZenApplication.getInstance().getConnectionState();

        // 2. get the logged in flag
        loggedIn = AVGZenApplication.getAppSettings().isLoggedIn();

        // While logged in, a CheckLocalAppDataTask is started on each refresh.
        if ( loggedIn == true ) {
            CheckLocalAppDataTask task = new CheckLocalAppDataTask();
            task.execute();
        }

        // A managed connection always hides the add button. Otherwise it is only shown on large
        // screens, and on small screens the state from onCreateView is kept.
        if ( connectionState == ConnectionState.managed ) {
            addDeviceButton.setVisibility( View.GONE );
        } else if ( getScreenDiagonal() > 4 ) {
            addDeviceButton.setVisibility( View.VISIBLE );
        }

        PendingAction pendingAction = AVGZenApplication.getInstance().getPendingAction();
        Logger.debug("HomeActivity -> pending action: " + pendingAction.name());
        switch ( pendingAction ) {
            // A pending add-device while logged in is run through a Handler post, after the
            // current start-up work. The early return skips initHome and the reload entirely for
            // this pass.
            case addDevice:
                if ( loggedIn ) {
                    new Handler().post( new AddDeviceRunnable( this ) );
                    return;
                } else {
                    // Not logged in, so the add-device intent is dropped rather than retried
                    // later.
                    AVGZenApplication.getInstance().setPendingAction( PendingAction.nothing );
                }
                break;
            // After a login the old selection and list belong to the previous session, so both are
            // cleared before loading zen data with the 15-minute cache. The pending action is
            // reset whether or not the network was available.
            case login:
                showWaitDialog();

                selectedPosition = -1;
                deviceList.clear();

                if ( NetworkUtils.isNetworkAvailable(DevicesFragment.this.getActivity()) == false) {
                    Toast.makeText( getActivity(),
                            getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT).show();
                } else {
                    loadZenData();
                }
                AVGZenApplication.getInstance().setPendingAction( PendingAction.nothing );
                break;

            default:
                break;
        }

        // A non-empty static invitationId means a new invitation was just created. It becomes the
        // selected id and is reset so it is used once, and the busy flag plus the cleared list
        // force the reload below so showDevices can select the new entry.
        if ( AddDeviceFragment.invitationId.equals("") == false ) {
            selectedDeviceId = AddDeviceFragment.invitationId;
            AddDeviceFragment.invitationId = "";
            AVGZenApplication.getInstance().setBusy( true );

            deviceList.clear();
        } else {
            try {
                Logger.debug("Start: this.listDevices.size() -> " + deviceList.size()
                + ", this.positionSelectedDevice -> " + selectedPosition);
                // When the last entry is selected (showDevices normally puts the "add" item
                // there), the selection moves back by one. For example, with 3 entries at position
                // 2 it becomes position 1, and the gallery follows.
                if ( deviceList.size() > 0 &&
                        selectedPosition == deviceList.size() - 1 ) {
                    selectAdjacentDevice();
                    deviceGallery.setSelection( selectedPosition );
                }
            }
            catch (ArrayIndexOutOfBoundsException e) {
                // The list is still empty
                Logger.debug("List devices is still empty");
            }
        }

        initHome();

        // The list is reloaded when it is empty, when the app is marked busy, or whenever a
        // license is present. The busy flag is cleared right after the load starts. Example: 3
        // entries, not busy, no license, and no reload happens.
        boolean refresh = AVGZenApplication.getInstance().isBusy();

        if ( (deviceList == null || deviceList.size() == 0) ||
                refresh == true ||
                AVGZenApplication.getInstance().hasLicense() ) {

            showWaitDialog();
            loadDevices();

            AVGZenApplication.getInstance().setBusy( false );
        }
    }

    @Override
    public void onUpdate() {
        Logger.trace();
        super.onUpdate();

        AVGZenApplication.getInstance().setBusy( false );
        loadDevices();
    }

    @Override
    public void onLogout() {
        Logger.trace();
        showWaitDialog();

        if ( isAdded() ) {
            getActivity().supportInvalidateOptionsMenu();
        }

        cleanUp( true );

        // Reinitialize the last selected position
        selectedPosition = -1;

        // Delete the list of devices
        deviceList.clear();

        connectionState = AVGZenApplication.getInstance().getConnectionState();
        deviceStates = null;
        lastDeviceId = "";
        refreshState();
    }

    // ************** Load Zen data
    @Override
    public void loadDevices() {
        Logger.trace();
        if ( isAdded() ) {
            ListDevicesTask task = new ListDevicesTask( this );
            task.execute();
        }
    }

    @Override
    public void onDevicesLoaded( List<DeviceState>  devices ) {
        if ( isAdded() ) {
            Logger.trace();
            showDevices(devices);
        }
        dismissWaitDialog();
    }

    // Refresh device data
    protected void refreshZenData() {
        Logger.trace();
        showWaitDialog();

        spiceManager.removeDataFromCache( String.class, "ZEN_DATA" );
        if ( NetworkUtils.isNetworkAvailable( getActivity() ) == false ) {
            Toast.makeText( getActivity(),
                    getString( StringResources.error_msg_noInternet),
                    Toast.LENGTH_SHORT ).show();
            loadDevices();
        } else {
            // The cache is cleared on the spice manager's thread, so the reload skips it instead
            // of waiting for that.
            loadZenData( DurationInMillis.ALWAYS_EXPIRED );
        }
    }

    // Flow for the add device button (in the footer)
    protected void onAddDevice() {
        Logger.trace();
        if ( AVGZenApplication.getAppSettings().isLoggedIn() == true ) {
            openAddDevice();
        } else {
            openLogin();

            // Now deselect everything
            deviceList.clear();

            selectedPosition = -1;
            AVGZenApplication.getInstance().setPendingAction( PendingAction.addDevice );
        }
    }

    // Devices UI: common logic for both registered and free users
    private void initHome() {
        Logger.trace();
        if ( connectionState == ConnectionState.admin ) {
            // Connected (registered)
            Logger.debug("Home: initHomeStandaloneRegistered");
            initHomeRegistered();
        } else if ( AVGZenApplication.getInstance().hasLicense() ) {
            // AVG Protection connected
            Logger.debug("Home: initHomeAVGProtection");
            initHomeProtected();
        } else {
            // Disconnected (free)
            Logger.debug("Home: initHomeStandaloneUnregistered");

            updateUpgradeButton();
            initHomeUnregistered();
        }
    }

    protected void initHomeProtected() {
        Logger.trace();
        commonInit();
    }

    /**
     * Re-shows the current list through a copy. showDevices clears deviceList before adding the
     * given items, so passing deviceList itself would leave it empty, and showDevices may also
     * append to the list it receives.
     */
    private void commonInit() {
        Logger.trace();
        updateUpgradeButton();

        int size = deviceList == null ? -1 : deviceList.size();
        Logger.debug("commonInit: size: " + size);
        if ( deviceList != null && deviceList.size() > 0 ) {
            List<DeviceState> devices = new ArrayList<DeviceState>();
            devices.addAll( deviceList );
            showDevices( devices );
        }
    }

    @SuppressLint("NewApi")
    protected void initHomeUnregistered() {
        Logger.trace();

        cleanUp( true );

        deviceStates = null;
        lastDeviceId = "";

        if ( deviceList != null && deviceList.size() > 0 ) {
            ArrayList<DeviceState> devices = createLocalDeviceList();
            showDevices( devices );
        }
    }

    /**
     * Reattaches listeners to requests still running under their cache keys, for example when the
     * fragment was rebuilt mid-request. The invitation keys include selectedDeviceId, so only a
     * request for the currently selected id is picked up, and each key string must match the one
     * used when the request was executed.
     */
    protected void initHomeRegistered() {
        Logger.trace();
        commonInit();

        spiceManager.addListenerIfPending( String.class, "ZEN_CANCEL_INVITATION_" + selectedDeviceId,
                new InvitationCancelPendingRequestListener( this ) );
        spiceManager.addListenerIfPending( Boolean.class, "ZEN_RESEND_INVITATION_" + selectedDeviceId,
                new InvitationResendPendingRequestListener( this ) );
        spiceManager.addListenerIfPending( String.class, "ZEN_RENAME_DEVICE",
                new RenameDevicePendingRequestListener( this ) );
        spiceManager.addListenerIfPending( String.class, "ZEM_REMOVE_DEVICE",
                new RemoveDevicePendingRequestListener( this ) );
        spiceManager.addListenerIfPending( String.class, "ZEN_DATA",
                new ZenDataPendingRequestListener( this ) );
    }

    /**
     * The button is shown only when the app is not the full version. A missing button is ignored.
     */
    protected void updateUpgradeButton() {
        Logger.trace();

        if ( upgradeButton != null ) {
            boolean show = !AVGZenApplication.isFullVersion(getActivity());
            upgradeButton.setVisibility( show ? View.VISIBLE : View.GONE );
        }
    }

    /**
     * Builds a one-item list for this phone, using the app's device id and Build.MODEL, visible
     * and disabled. As a side effect it moves the selection to that entry at position 0.
     */
    private ArrayList<DeviceState> createLocalDeviceList() {
        Logger.trace();
        ArrayList<DeviceState> devices = new ArrayList<DeviceState>();
        selectedPosition = 0;
        selectedDeviceId = AVGZenApplication.getInstance().getZenDeviceId();
        DeviceState device = new DeviceState(selectedDeviceId, Build.MODEL, DeviceType2.phone);
        device.setPlatform(Platform2.android);
        device.setVisible( true );
        device.setEnabled( false );
        devices.add(device);

        return devices;
    }

    /**
     * The pseudo entry behind the gallery's add tile: fixed id "add", type add and platform
     * action, so the other code can tell it apart from real devices.
     */
    private DeviceState createAddDeviceItem() {
        Logger.trace();
        DeviceState device = new DeviceState( "add",
                getString( StringResources.device_action_add ), DeviceType2.add );
        device.setPlatform( Platform2.action );

        return device;
    }

    /**
     * Applies a device list to the gallery and workspace. It guarantees at least one entry,
     * appends the add tile, updates the badge, refills deviceList in place and reselects the
     * previously selected device by id.
     */
    protected void showDevices( List<DeviceState> devices ) {
        Logger.trace();

        boolean selectedFound = false;

        // The fallback keeps the list non-empty, which the get(size - 1) and get(0) calls below
        // depend on.
        if ( devices == null || devices.size() == 0 ) {
            devices = createLocalDeviceList();
        }

        // The add tile is appended to the caller's list unless the connection is managed or the
        // last entry is already an add tile, so repeated calls do not stack tiles.
        if ( connectionState != ConnectionState.managed &&
                devices.get(devices.size() - 1).getType() != DeviceType2.add ) {
            DeviceState device = createAddDeviceItem();
            devices.add( device );
        }

        totalLevel = 0;
        Alert topSeverity = Alert.NOTHING;
        // While no antivirus product is installed, visible entries (the local device) do not
        // count. The badge keeps the status with the highest ordinal; for example, ordinals 0, 2
        // and 1 give ordinal 2.
        for ( DeviceState device : devices ) {
            if ( device.isVisible() == true &&
                    AntivirusAppLauncher.isAnyProductInstalled(getActivity()) == false ) {
                continue;
            }
            totalLevel += device.getLevel();
            topSeverity = topSeverity.ordinal() < device.getStatus().ordinal() ?
                    device.getStatus() : topSeverity;
        } // for

        updateNotifications( totalLevel, topSeverity );

        deviceList.clear();
        deviceList.addAll( devices );

        // This local variable shadows the field, but both refer to the adapter over deviceList, so
        // the notification redraws from the refilled list.
        DeviceListAdapter deviceAdapter = (DeviceListAdapter) deviceGallery.getAdapter();
        deviceAdapter.notifyDataSetChanged();

        this.workspaceView.setVisibility( View.VISIBLE );

        // Reselects by id because positions change between loads. Example: ids [a, b, add] with
        // "b" selected gives position 1. When the id is gone, selectAdjacentDevice steps back from
        // the old position.
        if ( selectedDeviceId != null && selectedDeviceId.equals("") == false ) {
            // A device was initially selected - find it and reselect it
            for ( int pos = 0; pos < deviceList.size(); ++pos ) {
                DeviceState device = deviceList.get(pos);
                if ( device.getId().equals( selectedDeviceId ) == true ) {
                    selectedPosition = pos;
                    selectedDeviceId = device.getId();
                    selectedFound = true;
                    break;
                }
            }

            if ( selectedFound == false ) {
                selectAdjacentDevice();
            }
        } else {
            // No device is selected initially - select the first
            selectedPosition = 0;
            selectedDeviceId = deviceList.get( 0 ).getId();
        }

        // The bounds check covers a selectAdjacentDevice result on an empty list. When the gallery
        // already sits on that position, moving it would not report a new selection, so the
        // workspace is filled directly; otherwise the gallery's item-selected listener handles it.
        if ( selectedPosition >= 0 && selectedPosition < deviceList.size() ) {
            DeviceState dev = (DeviceState) deviceGallery.getAdapter().getItem(selectedPosition);
            dev.setMuted( true );

            if ( deviceGallery.getSelectedItemPosition() == selectedPosition ) {
                showDeviceWorkspace( deviceList.get( selectedPosition ) );
            } else {
                deviceGallery.setSelection(selectedPosition);
            }
        }

        // With a license the wait dialog is left up here; onDevicesLoaded still dismisses it when
        // that is the caller.
        if ( AVGZenApplication.getInstance().hasLicense() == false ) {
            dismissWaitDialog();
        }
    }

    /**
     * The local (visible) device logs Local_device. Remote devices log a view per platform, and
     * any other platform, such as the add tile's, logs nothing.
     */
    void trackDeviceAnalytics(DeviceState aModel) {
        if ( aModel.isVisible() == true ) {
            Logger.debug("GA -> HomeFragment: Local_device");
            Analytics.trackView( getActivity(), "Local_device" );
        }
        else {
            switch (aModel.getPlatform()) {
                case android:
                    Logger.debug("GA -> HomeFragment: Remote_android");
                    Analytics.trackView(getActivity(), "Remote_android" );
                    break;
                case windows:
                    Logger.debug("GA -> HomeFragment: Remote_windows");
                    Analytics.trackView( getActivity(), "Remote_windows" );
                    break;
                case mac:
                    Logger.debug("GA -> HomeFragment: Remote_macos");
                    Analytics.trackView( getActivity(), "Remote_macos" );
                    break;
                default:
                    break;
            }
        }
    }

    // Picks the correct fragment to show inside the workspace based on the
    // selected device
    public void showDeviceWorkspace(DeviceState aModel) {
        Logger.trace();
        selectedDeviceId = aModel.getId();

        FragmentTransaction fm = getChildFragmentManager().beginTransaction();

        // The app list is shown for the local device of a logged-in user without a license, when
        // its data is missing, has no apps, or no antivirus product is installed.
        if ( aModel.isVisible() == true &&
                AVGZenApplication.getInstance().hasLicense() == false &&
                loggedIn == true &&
                ( aModel.getDevice() == null || aModel.getDevice().getApps().isEmpty() ||
                        AntivirusAppLauncher.isAnyProductInstalled(getActivity()) == false ) ) {
            AppListFragment fragment = (AppListFragment)getChildFragmentManager().
                    findFragmentByTag( AppListFragment.class.getSimpleName() );
            if ( fragment == null ) {
                fragment = new AppListFragment();
            }

            fm.show( fragment );
            // Custom animations apply to the operations added after them, so they affect the
            // replace and not the preceding show.
            fm.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fm.replace( ViewIds.workspace, fragment,
                    AppListFragment.class.getSimpleName() );
            fm.commit();
        }
        else if ( aModel.isVisible() == true &&
                loggedIn == false &&
                AVGZenApplication.getInstance().hasLicense() == false) {

            // login view if the user is not logged in
            HomeLoginFragment fragment = (HomeLoginFragment)getChildFragmentManager().
                    findFragmentByTag( HomeLoginFragment.class.getSimpleName() );
            if ( fragment == null ) {
                fragment = new HomeLoginFragment();
            }
            // The login fragment reports back to this fragment, and onLoginRequested then opens
            // the login screen.
            fragment.listener = this;

            fm.show( fragment );
            fm.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fm.replace( ViewIds.workspace, fragment,
                    HomeLoginFragment.class.getSimpleName());
            fm.commit();

            // Showing the login view drops any pending action, so a half-finished add-device flow
            // is not resumed by accident.
            AVGZenApplication.getInstance().setPendingAction( PendingAction.nothing );
        }
        else if ( aModel.getCloudState() == DeviceState2.pending ) {
            PendingFragment fragment = (PendingFragment)getChildFragmentManager().
                    findFragmentByTag( PendingFragment.class.getSimpleName() );
            if ( fragment == null ) {
                fragment = new PendingFragment();
            }
            fragment.listener = this;

            fm.show( fragment );
            fm.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            fm.replace(ViewIds.workspace, fragment,
                    PendingFragment.class.getSimpleName());
            fm.commit();

            // The invitation details are passed to the instance after the transaction is
            // committed; the same instance is the one placed in the workspace.
            fragment.setInvitation( aModel.getId(),
                    aModel.getLabel(),
                    aModel.getType() );
        }
        else if ( aModel.getCloudState() == DeviceState2.active ||
                aModel.getCloudState() == DeviceState2.accepted ||
                AVGZenApplication.getInstance().hasLicense() == true ) {

            // Add / replace the tiles fragment
            HomeTilesFragment fragment = (HomeTilesFragment) getChildFragmentManager().
                    findFragmentByTag( HomeTilesFragment.class.getSimpleName() );

            if ( fragment == null ) {
                // new instance
                fragment = new HomeTilesFragment();
                // A new instance gets its status before it is added. A reused one is updated in
                // place and only re-added when it is not visible.
                fragment.setStatus( aModel );
                fm.show( fragment );
                fm.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                fm.replace(ViewIds.workspace, fragment,
                        HomeTilesFragment.class.getSimpleName());
            }
            else{
                fragment.setStatus( aModel );
                if ( fragment.isVisible() == false ) {
                    fm.show( fragment );
                    fm.replace( ViewIds.workspace, fragment,
                            HomeTilesFragment.class.getSimpleName());
                }
                // Summaries for this device from the shared cache, via an unchecked cast. They may
                // be null, which statesEqual treats as a value of its own.
                HashMap<String, ThreatSummary> deviceStates = (HashMap<String, ThreatSummary>)
                        ZenDataManager.getInstance().getSharedDataCache().get(aModel.getId());

                // Refresh is skipped only for the same device with equal summaries. Example:
                // reselecting device "a" after a reload with identical counts, scores and risks,
                // then nothing reloads.
                if (this.deviceStates != null &&
                        lastDeviceId != null &&
                        lastDeviceId.equals(aModel.getId()) &&
                        statesEqual( this.deviceStates, deviceStates ) == true) {
                    Logger.debug("No updated device");
                } else {
                    fragment.refresh();
                }

                this.deviceStates = deviceStates;
                lastDeviceId = aModel.getId();
            }
            fragment.navigator = this;
            // Each run of this branch adds a back stack entry named after the tiles fragment.
            fm.addToBackStack(HomeTilesFragment.class.getSimpleName());
            fm.commit();
        }


    }

    /**
     * Null-tolerant equality: both null are equal, exactly one null is not, and different sizes
     * are not. Otherwise every key must exist in both maps with the same count, score and risk.
     * Values under the keys must be non-null, because they are dereferenced directly.
     */
    private boolean statesEqual(HashMap<String, ThreatSummary> aStates1,
                                HashMap<String, ThreatSummary> aStates2) {
        boolean res = true;

        if ( aStates1 == null && aStates2 == null ) {
            res = true;
        } else if ( aStates1 == null && aStates2 != null ||
                aStates1 != null && aStates2 == null ) {
            res = false;
        } else if ( aStates1.size() != aStates2.size() ) {
            res = false;
        } else {
            for ( String key : aStates1.keySet() ) {
                ThreatSummary summary1 = null;
                ThreatSummary summary2 = null;

                if ( aStates2.containsKey( key ) == false ) {
                    res = false;
                    break;
                }
                summary1 = aStates1.get( key );
                summary2 = aStates2.get( key );
                if ( summary1.getCount() != summary2.getCount() ) {
                    res = false;
                    break;
                } else if ( summary1.getScore() != summary2.getScore() ) {
                    res = false;
                    break;
                } else if ( summary1.getRisk() != summary2.getRisk() ) {
                    res = false;
                    break;
                }
            } // for
        }

        return res;
    }

    /**
     * Stores the values first so onCreateOptionsMenu can apply them if the menu is not built yet,
     * then pushes them to the badge if it exists.
     */
    public void updateNotifications( int notifications, Alert severity ) {
        Logger.trace();

        this.numNotifications = notifications;
        this.severity = severity;

        if ( notificationView != null ) {
            notificationView.setNumNotifications( this.numNotifications );
            notificationView.setSeverity( this.severity );
        }
    }

    // Navigation
    /**
     * When a device is removed - find the next adjacent/eligible
     * device and select it.
     */
    private void selectAdjacentDevice() {
        Logger.trace();
        int nextPos = selectedPosition - 1;
        if ( nextPos >= 0 && nextPos < deviceList.size() ) {
            selectedDeviceId = deviceList.get(nextPos).getId();
            selectedPosition = nextPos;
        } else {
            // Reset to the first position
            selectedPosition = 0;
            try {
                selectedDeviceId = deviceList.get( 0 ).getId();
            } catch ( Exception e ) {
                Logger.warn("findAdjacentDevice: cannot get the first element from list." );
            }
        }
    }

    /**
     * Loads the zen data from the server
     */
    final void loadZenData() {
        // 15 minutes cache
        loadZenData( 900000L );
    }

    /**
     * Runs the zen data request under the ZEN_DATA key, so cached data younger than cacheDuration
     * can be served instead of a network call.
     */
    private void loadZenData( long cacheDuration ) {
        Logger.trace();
        com.ixvozo.libzen.request.ZenDataRequest request =
                new com.ixvozo.libzen.request.ZenDataRequest();

        spiceManager.execute(request, "ZEN_DATA",
                cacheDuration, new ZenDataRequestListener(this));
    }

    /**
     * The cached zen data is dropped first, so the next zen data load cannot serve the state from
     * before the change. The device request itself uses no cache key.
     */
    private void fetchDevice(String deviceId) {
        Logger.trace();

        spiceManager.removeDataFromCache(String.class, "ZEN_DATA");

        GetDeviceRequest request = new GetDeviceRequest(deviceId);
        spiceManager.execute( request, new GetDeviceRequestListener( this ) );
    }

    @Override
    public void onRemoveDevice(DeviceState aModel) {
        Logger.trace();
        RemoveDeviceDialog dlg = new RemoveDeviceDialog();
        dlg.setDevice( aModel );
        dlg.setListener( this );

        if ( dlg.hasDevice() == true ) {
            dlg.show( getActivity().getSupportFragmentManager(), "remove_device_dlg" );
        }
    }

    @Override
    public void onRenameDevice(DeviceState aModel) {
        Logger.trace();
        RenameDeviceDialog dlg = new RenameDeviceDialog();
        dlg.setDevice( aModel );
        dlg.setListener( this  );

        if ( dlg.hasDevice() == true ) {
            dlg.show( getActivity().getSupportFragmentManager(), "rename_device_dlg" );
        }
    }

    /**
     * All device option dialogs share the tag device_options_dlg on the activity's fragment
     * manager.
     */
    void showDeviceOptions( DeviceOptionsDialog dlg ) {
        dlg.show( getActivity().getSupportFragmentManager(), "device_options_dlg" );
    }

    @Override
    public String getFragmentName() {
        return "HomeFragment";
    }

    // Revoke invatation request
    void onCancelInvitationFailure(SpiceException spiceException) {
        Logger.trace();
        dismissWaitDialog();
        if ( spiceException.getCause() instanceof ApiException ) {
            ApiException ae =  (ApiException)spiceException.getCause();
            Logger.log("AVGZEN", "InvitationCancelListener Receive status response code: " + ae.getErrorCode());
            if ( ae.getErrorCode() == 401 ) {
                Logger.log("AVGZEN", "InvitationCancelListener Receive UNAUTHORIZED status response code");
                logout();
                return;
            }
        }
        Toast.makeText( getActivity(),
                getString(StringResources.msg_cancellation_fails),
                Toast.LENGTH_SHORT ).show();
    }

    // Handle the cancel invitation activity
    final void cancelInvitation() {
        Logger.trace();
        spiceManager.removeDataFromCache( String.class, "ZEN_CANCEL_INVITATION_" + selectedDeviceId );

        // Shift the selection
        selectedDeviceId = "";
        selectAdjacentDevice();

        spiceManager.removeDataFromCache( String.class, "ZEN_DATA" );
        if ( NetworkUtils.isNetworkAvailable(getActivity()) == false ) {
            Toast.makeText( getActivity(),
                    getString( StringResources.error_msg_noInternet),
                    Toast.LENGTH_SHORT ).show();
            loadDevices();
        } else {
            loadZenData();
        }
    }

    /**
     * The cache key is built from selectedDeviceId, as in initHomeRegistered.
     */
    void onResendInvitationSuccess( Boolean res ) {
        Logger.trace();
        spiceManager.removeDataFromCache( Boolean.class, "ZEN_RESEND_INVITATION_" + selectedDeviceId );
        dismissWaitDialog();

        Toast.makeText( getActivity(),
                getString(StringResources.msg_invitation_resend),
                Toast.LENGTH_SHORT ).show();
    }

    void onResendInvitationFailure( SpiceException spiceException ) {
        Logger.trace();
        dismissWaitDialog();
        if ( spiceException.getCause() instanceof ApiException ) {
            ApiException ae =  (ApiException)spiceException.getCause();
            if ( ae.getErrorCode() == 401 ) {
                Logger.log("AVGZEN", "InvitationResendListener Receive UNAUTHORIZED status response code");
                logout();
                return;
            }
        }

        Toast.makeText( getActivity(),
                getString( StringResources.msg_invitation_rsend_fails ),
                Toast.LENGTH_SHORT ).show();
    }

    // Handle getDevice success and failure
    final void parseDevice( final String json ) {
        Logger.trace();
        DeviceJsonParseTask task = new DeviceJsonParseTask( json, this );
        task.execute();
    }

    /**
     * A 401 logs out. Any other failure reloads the list that is already there and reports that
     * the update failed.
     */
    void onGetDeviceFailure(SpiceException spiceException) {
        Logger.trace();
        if ( spiceException.getCause() instanceof ApiException ) {
            ApiException ae =  (ApiException)spiceException.getCause();
            if ( ae.getErrorCode() == 401 ) {
                Logger.log("AVGZEN", "getDeviceRequestFailure Receive UNAUTHORIZED status response code");
                dismissWaitDialog();
                logout();
                return;
            }
        }

        loadDevices();
        Toast.makeText(getActivity(),
                getString(StringResources.msg_updating_fails), Toast.LENGTH_SHORT).
                show();
        dismissWaitDialog();
    }

    // *************** Zen data
    final void parseZenData( final String json ) {
        Logger.trace();

        ZenJsonParseTask task = new ZenJsonParseTask( json, this );
        task.execute();
    }

    /**
     * Same handling as onGetDeviceFailure: logout on 401, otherwise a local reload plus a failure
     * toast.
     */
    void onZenDataFailure( SpiceException spiceException ) {
        Logger.trace();

        if ( spiceException.getCause() instanceof ApiException ) {
            ApiException ae =  (ApiException)spiceException.getCause();
            if ( ae.getErrorCode() == 401 ) {
                Logger.log("AVGZEN", "ZenDataRequestListener Receive UNAUTHORIZED status response code");
                dismissWaitDialog();
                logout();
                return;
            }
        }
        loadDevices();
        Toast.makeText(getActivity(),
                getString(StringResources.msg_updating_fails), Toast.LENGTH_SHORT).
                show();
        dismissWaitDialog();
    }

    // Device options logic
    //
    final void onRenameDeviceSuccess( String deviceId ) {
        Logger.trace();
        Logger.log( "AVGZEN", "renameDeviceRequestSuccess" );
        spiceManager.removeDataFromCache( String.class, "ZEN_RENAME_DEVICE" );
        spiceManager.removeDataFromCache( String.class, "ZEN_DATA" );

        if ( NetworkUtils.isNetworkAvailable(DevicesFragment.this.getActivity()) == false) {
            Toast.makeText( getActivity(),
                    getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT).show();
            loadDevices();
        } else {
            fetchDevice( deviceId );
        }
    }

    /**
     * The dialog is dismissed up front. 401 logs out, 404 reports a missing device, and everything
     * else shows the generic renaming failure.
     */
    void onRenameDeviceFailure(SpiceException spiceException) {
        Logger.trace();

        Logger.log("AVGZEN", "renameDeviceRequestFailure");
        dismissWaitDialog();

        if (spiceException.getCause() instanceof ApiException) {

            ApiException ae =  (ApiException)spiceException.getCause();

            if (ae.getErrorCode() == 401) {
                Logger.log("AVGZEN", "renameDeviceRequestFailure Receive UNAUTHORIZED status response code");
                logout();
                return;
            }

            if (ae.getErrorCode() == 404) {
                Logger.log("AVGZEN", "renameDeviceRequestFailure Receive NOT_FOUND status response code");

                Toast.makeText(getActivity(),
                        getString(StringResources.device_option_device_not_found), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        Toast.makeText(getActivity(),
                getString(StringResources.device_option_renaming_fails), Toast.LENGTH_SHORT).
                show();
    }

    /**
     * The previous selection is saved before the move so it can still be fetched. Example:
     * removing selected "b" at position 1 of [a, b, add] moves the selection to "a" at 0 and
     * fetches "b".
     */
    final void onRemoveDeviceSuccess( String deviceId ) {
        Logger.trace();
        Logger.log("AVGZEN", "removeDeviceRequestSuccess");
        spiceManager.removeDataFromCache(String.class, "ZEM_REMOVE_DEVICE");
        String oldDeviceId = selectedDeviceId;
        if ( deviceId.equals(selectedDeviceId) == true ) {
            selectedDeviceId = "";
            selectAdjacentDevice();
        }
        spiceManager.removeDataFromCache( String.class, "ZEN_DATA" );

        if ( NetworkUtils.isNetworkAvailable(DevicesFragment.this.getActivity()) == false) {
            Toast.makeText( getActivity(),
                    getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT).show();
            loadDevices();
        } else {
            fetchDevice( oldDeviceId );
        }
    }

    /**
     * 401 logs out, 404 reports a missing device, and 409 is logged with the exception and
     * reported as a conflict. Other failures get the generic toast.
     */
    void onRemoveDeviceFailure(SpiceException spiceException) {
        Logger.trace();
        Logger.log("AVGZEN", "removeDeviceRequestFailure");
        dismissWaitDialog();

        if (spiceException.getCause() instanceof ApiException) {
            ApiException ae =  (ApiException)spiceException.getCause();
            if (ae.getErrorCode() == 401) {
                Logger.log("AVGZEN", "removeDeviceRequestFailure Receive UNAUTHORIZED status response code");
                logout();
                return;
            } else if (ae.getErrorCode() == 404) {
                Logger.log("AVGZEN", "removeDeviceRequestFailure Receive NOT_FOUND status response code");
                Toast.makeText(getActivity(),
                        getString(StringResources.device_option_device_not_found), Toast.LENGTH_SHORT).show();
                return;
            } else if (ae.getErrorCode() == 409) {
                Logger.log("AVGZEN", "removeDeviceRequestFailure-> error code: "+ae.getErrorCode());
                Logger.logException(ae);
                Toast.makeText(getActivity(),
                        getString(StringResources.device_option_removing_conflict), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        Toast.makeText(getActivity(),
                getString(StringResources.device_option_removing_fails), Toast.LENGTH_SHORT).show();
    }

    /**
     * Unregister the selected device
     * @param deviceState the device to unregister
     */
    @Override
    public void onRemove( DeviceState deviceState ) {
        Logger.trace();
        if ( NetworkUtils.isNetworkAvailable( getActivity() ) == false ) {
            Toast.makeText( getActivity(),
                    getString( StringResources.error_msg_noInternet),
                    Toast.LENGTH_SHORT ).show();
        } else {
            showWaitDialog();

            SpiceRequest<String> request = null;

            if (deviceState.getCloudState() == DeviceState2.accepted) {
                request = new UnlinkDeviceRequest(deviceState.getId());
            } else {
                request = new RemoveDeviceRequest(deviceState.getId());
            }

            spiceManager.execute(request, "ZEM_REMOVE_DEVICE", 0L,
                    new RemoveDeviceRequestListener(this));
        }
    }

    @Override
    public void onRemovePending(DeviceState deviceState) {
        Logger.trace();
        requestCancelInvitation( deviceState.getId() );
    }

    /**
     * Rename the selected device
     * @param aModel the device to rename
     * @param aNewName the new device name
     */
    @Override
    public void onRename( DeviceState aModel, String aNewName ) {
        Logger.trace();
        if ( NetworkUtils.isNetworkAvailable( getActivity() ) == false ) {
            Toast.makeText( getActivity(),
                    getString(StringResources.error_msg_noInternet),
                    Toast.LENGTH_SHORT ).show();
        } else {
            showWaitDialog();

            RenameDeviceRequest request = new RenameDeviceRequest(aModel.getId(),
                    aModel.getType().name(), aNewName);
            spiceManager.execute( request, "ZEN_RENAME_DEVICE", 0L,
                    new RenameDeviceRequestListener( this ) );
        }
    }

    /**
     * The key includes the invitation id, so cancels for different invitations do not share a
     * cache entry.
     */
    public void requestCancelInvitation( String aUUID ) {
        Logger.trace();
        if ( NetworkUtils.isNetworkAvailable( getActivity() ) == false ) {
            Toast.makeText( getActivity(),
                    getString(StringResources.error_msg_noInternet),
                    Toast.LENGTH_SHORT ).show();
        } else {
            showWaitDialog();

            InvitationCancelRequest req = new InvitationCancelRequest( aUUID );
            spiceManager.execute( req, "ZEN_CANCEL_INVITATION_" + aUUID,
                    0L, new InvitationCancelRequestListener(this));
        }
    }

    @Override
    public void onLoginRequested() {
        Logger.trace();
        openLogin();
    }

    @Override
    public void onEmailEntered(String aDeviceId) {
        Logger.trace();
        openDetail( aDeviceId, Category2.PROTECTION );
    }

    @Override
    public void onSmsSent(String aDeviceId) {
        Logger.trace();
        openDetail(aDeviceId, Category2.PRIVACY);
    }

    @Override
    public void onInvitationSent(String aDeviceId) {
        Logger.trace();
        openDetail( aDeviceId, Category2.PERFORMANCE );
    }

    @Override
    public void onTokenReceived(String aDeviceId) {
        Logger.trace();
        openDetail( aDeviceId, Category2.ANTI_THEFT );
    }

    @Override
    public void onSuccess(String aDeviceId) {
        Logger.trace();
        openDetail( aDeviceId, Category2.WEBTUNEUP );
    }

    @Override
    public void onErrorShown(String aDeviceId) {
        Logger.trace();
        openDetail( aDeviceId, Category2.SUPPORT );
    }

    @Override
    public void onCancel(String aDeviceId) {
        Logger.trace();
        openDetail( aDeviceId, Category2.HMA );
    }

    @Override
    public void removeDevice(String aDeviceId) {
        Logger.trace();
        for ( DeviceState deviceState : deviceList ) {
            if ( deviceState.getId().equals( aDeviceId ) == true ) {
                onRemoveDevice( deviceState );
                break;
            }
        }
    }

    @Override
    public void resendInvite( String aDeviceId, String aLogin ) {
        Logger.trace();
        if ( NetworkUtils.isNetworkAvailable( getActivity() ) == false ) {
            Toast.makeText( getActivity(),
                    getString(StringResources.error_msg_noInternet), Toast.LENGTH_SHORT).show();
        } else {
            showWaitDialog();

            InvitationResendRequest req = new InvitationResendRequest( aDeviceId, aLogin );
            spiceManager.execute( req, "ZEN_RESEND_INVITATION_" + aDeviceId,
                    0L,new InvitationResendRequestListener(this));

        }
    }

    /**
     * The detail fragment receives the category as its enum name plus the device id. A navigation
     * failure is logged and not rethrown, so the user stays on this screen.
     */
    protected void openDetail(final String aDeviceId, Category2 aCategory) {
        Logger.trace();
        // Open the details page
        DetailFragment fragment = new DetailFragment();
        Bundle extra = new Bundle();
        extra.putString( "detail.category", aCategory.name() );
        extra.putString( "detail.device.id", aDeviceId );
        fragment.setArguments( extra );
        try {
            showFragment( fragment );
        } catch ( NavigationException e ) {
            Logger.error( "openDetailActivity. Error: " + e.getMessage() );
            Logger.logError( e );
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate( MenuIds.zen_home_menu, menu );
        super.onCreateOptionsMenu( menu, inflater );

        RelativeLayout obj = (RelativeLayout)MenuItemCompat.
                getActionView( menu.findItem( ViewIds.menu_notifications ) );
        notificationView = (NotificationActionView)obj.
                findViewById( ViewIds.notification_view );
        notificationView.setNumNotifications( numNotifications );
        notificationView.setSeverity( severity );
        notificationView.setOnClickListener( new MessagesClickListener( this ) );

        MenuItem refresh = menu.findItem( ViewIds.menu_refresh );

        if ( AVGZenApplication.getAppSettings().isLoggedIn() == true ) {
            refresh.setVisible( true );
        } else {
            refresh.setVisible( false );
        }
    }

    @Override
    public void onPrepareOptionsMenu( Menu menu ) {
        super.onPrepareOptionsMenu(menu);

        MenuItem refresh = menu.findItem( ViewIds.menu_refresh );

        if ( AVGZenApplication.getAppSettings().isLoggedIn() == true ) {
            refresh.setVisible( true );
        } else {
            refresh.setVisible( false );
        }
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        boolean res = true;

        int id = item.getItemId();

        if ( id == ViewIds.menu_notifications ) {
            Analytics.trackEvent( getActivity(),
                    "Actionbar",
                    "Messages",
                    "Tap", null);
            if ( totalLevel > 0 ) {
                try {
                    showFragment( new MessagesFragment() );
                } catch ( NavigationException e ) {
                    Logger.error( "Notifications: cannot load the messages fragment" );
                    Logger.logError( e );
                }
            } else if ( connectionState != ConnectionState.disconnected ) {
                Toast.makeText( getActivity(), getString( StringResources.msg_no_notifications ),
                        Toast.LENGTH_SHORT ).show();
            }
        } else if ( id == ViewIds.menu_refresh ) {
            refreshZenData();
        }
        else {
            res = super.onOptionsItemSelected( item );
        }
        return res;
    }

    @Override
    public int getTitleResId() {
        boolean pro = LicenseManager.getInstance().isPro();
        return pro ? StringResources.app_name_pro : StringResources.app_name_free;
    }
}
