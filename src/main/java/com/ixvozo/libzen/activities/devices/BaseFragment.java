/*
 * Base for the device screens. It ties the fragment lifecycle to a request manager (started in
 * onStart, stopped in onStop), a service binding made in onAttach that fills the sharing subject
 * and text, and an admin broadcast receiver that is registered in onResume and removed in onPause.
 * onStart checks the stored device id and the session: it clears local data and, when no license
 * remains, sends the user to the landing screen. The class also holds helpers for sign-out, the
 * wait dialog, the sharing prompt, notification arguments, opening companion apps, and marking
 * remote actions in a Device as pending or possible.
 */
package com.ixvozo.libzen.activities.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ixvozo.billing.integration.BillingLauncher2;
import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.activities.DeviceListView;
import com.ixvozo.libzen.appsupport.AntivirusAppLauncher;
import com.ixvozo.libzen.appsupport.ZenScreen;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.dialogs.SharingDialog;
import com.ixvozo.libzen.dialogs.SharingListener;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.model.json.RemoteAction;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.spice.ZenSpiceRequest;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.libzen.state.Log;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.ads.ocm.OcmAction;
import com.ixvozo.toolkit.ads.ocm.OcmErrorCode;
import com.ixvozo.toolkit.ads.ocm.OcmErrorStage;
import com.ixvozo.toolkit.ads.ocm.OverlayCampaignManager;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.client.VerificationTask;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.components.WaitDialog;
import com.ixvozo.ui.general.components.ZENLoginActivity;
import com.ixvozo.ui.general.exceptions.FragmentNotAttachedException;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.BaseUiFragment;
import com.ixvozo.ui.general.rateus.RateUsManager;
import com.octo.android.robospice.GsonGoogleHttpClientSpiceService;

import java.util.List;

/**
 * A base fragment class</br>
 * this class is responsible for handling ZEN_ADMIN actions by notifying the child fragments </br>
 * whenever the base receiver receives a broadcast notification</br>
 *
 */
public abstract class BaseFragment extends BaseUiFragment implements DeviceListView, SharingListener {
	
	/** Spice request handler that manages the requests*/
	protected ZenSpiceRequest spiceManager = new ZenSpiceRequest(GsonGoogleHttpClientSpiceService.class);
	
	/** Broadcast receiver which handles the receiving of notifications from the ZEN_ADMIN broadcaster*/
	private BroadcastReceiver adminReceiver = new ZenAdminReceiver(this);
	
	/**
	 * Package-private so that ZenServiceCallback can set them. They stay empty until the service
	 * connects, and onShareNow refuses to share while either is empty.
	 */
	String shareSubject = ""; 
	String shareText = "";
	
	/**
	 * Created lazily and set back to null after dismissal, so at most one wait dialog is held.
	 */
	private Dialog progressDialog;
	
	// Analytics labels for sharing trigger
	private static final String CLEAN_TRIGGER = "clean_trigger";
	private static final String FIXED_TRIGGER = "fixed_trigger";
	
	// Analytics Event Action Labels
	private static final String LABEL_CATEGORY = "share";
	private static final String LABEL_ACTION = "open";

    @Override
	public void onStart() {
		// Started before super.onStart and stopped in onStop, so requests live only while the
		// fragment is started.
		spiceManager.start(getActivity());
		super.onStart();
		// Make sure the device is signed in to Zen
		if (!AVGZenApplication.getAppSettings().hasDeviceId()) {
			// With no device id, everything is wiped, including preferences.
			cleanUp(true);
		}
		// Check if the session expired
		if (AVGZenApplication.getAppSettings().isSessionExpired()) {
			// An expired session clears requests, notifications and stored devices but keeps
			// preferences. The user leaves for the landing screen only when there is also no
			// license.
			cleanUp(false);
			if (!AVGZenApplication.getInstance().hasLicense()) {
				// Go to the landing screen without a license
				UiPreferences up = new UiPreferences(getActivity());
				startActivity(new Intent(getActivity(), up.getLandingActivityClass()));
				getActivity().finish();
			}
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Every screen creation records the start time and clears the refresh flag.
		AVGZenApplication.getAppSettings().setLastStartTime(System.currentTimeMillis());
		AVGZenApplication.getAppSettings().setRefreshNeeded(false);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// If binding throws FragmentNotAttachedException, the failure is only logged and the
			// sharing subject and text stay empty.
			bindToService(new ZenServiceCallback(this));
		}
		catch (FragmentNotAttachedException e) {
			Logger.warn("The fragment is not attached to activity. Unable to refresh UI to current locale");
		}
	}
	
    @Override
	public void onResume() {
		super.onResume();
		// registers for ZEN_ADMIN
		IntentFilter filter = new IntentFilter("com.ixvozo.zen.ZEN_ADMIN");
		// Registered on the activity and paired with unregisterReceiver in onPause; unregistering
		// a receiver that is not registered throws IllegalArgumentException.
		getActivity().registerReceiver(adminReceiver, filter);
		getActivity().supportInvalidateOptionsMenu();
		
		//check if user has action to share
		boolean hasSharingAction = AVGZenApplication.getAppSettings()
				.isPendingSharing();
		boolean hasSharingData = AVGZenApplication.getAppSettings().hasSharingData();

		// Both the pending flag and stored sharing data are required before the prompt is shown.
		if (hasSharingAction && hasSharingData) {
			handleSharingAction();
		}
	}
	
	public void handleSharingAction() {
		String action = AVGZenApplication.getAppSettings().getActionSharing();
		// The flags are cleared before the dialog opens, so the next resume does not prompt again.
		AVGZenApplication.getAppSettings()
				.setPendingSharing(false);
		AVGZenApplication.getAppSettings().setActionSharing("");
		String label = "";

		// Any other action leaves the label empty, and that empty label is still tracked and
		// passed to the dialog.
		switch (action) {

		case "runOneClick":
			label = CLEAN_TRIGGER;
			break;
		case "fixAll":
			label = FIXED_TRIGGER;
			break;
		}
		
		final String eventLabel = label;
    	Analytics.trackEvent(getActivity(), LABEL_CATEGORY, eventLabel, LABEL_ACTION,
    			null);
         
		SharingDialog shareDlg = new SharingDialog();
		shareDlg.setShareLabel(label);
		shareDlg.setListener(this);
		showDialogFragment(shareDlg);
	}

	@Override
	public void onShareNow() {
		// Both values must be non-null and non-empty; otherwise only an error is logged and
		// nothing is shared.
		if ((shareSubject == null) || (shareText == null) || shareSubject.equals("")
				|| shareText.equals("")) {
			Logger.error("ZEN: No sharing data set! must set sharing data before call");
		} else {
			AVGZenApplication.getInstance().shareText(getActivity(), getActivity().getString(StringResources.share_using), shareSubject, shareText);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// remove ZEN_ADMIN filter
		getActivity().unregisterReceiver(adminReceiver);
	}
	
	@Override
	public void onStop() {
		// The request manager is stopped and the wait dialog closed before super.onStop.
		spiceManager.shouldStop();
		dismissWaitDialog();
		super.onStop();
	}
    
    @Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);

	}
	
    /**
     * Logout and cleanup of Zen data
     * @param clearUserData clear the user sensitive data as well
     */
	protected void cleanUp(boolean clearUserData) {
		// Cancels requests first, optionally clears preferences, then clears notifications, the
		// data file and the device and notification tables. Database errors are only logged, and
		// the helper is closed in every case.
		spiceManager.cancelAllRequests();

		if (clearUserData) {
			AVGZenApplication.getAppSettings().clearPreferences();
		}
		AVGZenApplication.getInstance().getMonitor().cancelAllNotifications();
		
		ZenDatabaseHelper dbHelper =ZenDatabaseHelper.getInstance();
        ZenDataManager.getInstance().removeZenDataFile();
		try {
			dbHelper.deleteAllNotifications();
			dbHelper.deleteAllDevices();
		} catch (Exception e) {
			Logger.error("Fails when cleaning db: "+e.getMessage());
		} 
		finally {
			dbHelper.close();
		}

	}
	
	public void onLogout() {
		// Clears the data, then runs a full cleanUp. If navigating to the root fails, the activity
		// is finished instead.
		ZenDataManager.getInstance().clearZenData();
		cleanUp(true);
		// Return to the root of the app
		try {
			navigateToRoot();
		} catch (NavigationException e) {
			Logger.error("BaseFragment fails when go back");
			Logger.logException(e);
			getActivity().finish();
		}
		
	}
	
	public void onUpdate() {
		// An update broadcast marks the application busy; nothing in this class clears the flag.
		AVGZenApplication.getInstance().setBusy(true);
	}
	public void onResource() {

	}
	public void onCompleted(Bundle arguments) {
		String message =null;
		// Only a bundle carrying action_message registers the rate-us event and shows the message
		// as a toast.
		if (arguments!=null && (arguments.containsKey("action_message"))){
			
			RateUsManager.getInstance(getActivity()).registerEvent(StringResources.rate_us_key_successfully_maintenance);
			message = arguments.getString("action_message");
			Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
			
		}
	}
	
	public void onGoHome(Bundle arguments) {

    }

    @Override
    public void onArgumentsReceived(Bundle arguments) {
        super.onArgumentsReceived(arguments);

        if (arguments != null) {
            final FragmentActivity activity = this.getActivity();

            String label = arguments.getString("DDE_ANALYTICS");
            OcmCampaign campaign = (OcmCampaign) arguments.getSerializable("campaign");
            // The analytics event and the campaign report are sent only when both a label and a
            // campaign are present. The report uses stage NOTIFICATION with code
            // NOTIFICATION_TAPPED.
            if (!TextUtils.isEmpty(label) && (campaign != null)) {
                Logger.debug("OverlayLog DDE analytics report: Category=OCM Action=" + label + "  Label="
                        + campaign.id);
                Analytics.trackEvent(getActivity(),"OCM",label,String.valueOf(campaign.id),0);
                OverlayCampaignManager.reportCampaignError (getActivity(), campaign,
                        OcmErrorStage.NOTIFICATION, OcmErrorCode.NOTIFICATION_TAPPED);
            }

            final int dismisNotificationId = arguments.getInt("NOTIFICATION_EXTRA_TOP", -1);
            // The default of -1 means no notification; any id of 0 or more triggers the overlay
            // event.
            if (dismisNotificationId > -1) {
                if (activity != null) {
                    setAfterAction(arguments.getString("NOTIFICATION_EXTRA_AFTER"));
                    // show the OCM
                    Bundle b = new Bundle();
                    // The event bundle carries the campaign id when there is one, and otherwise
                    // the notification id as EVENT.
                    if(campaign != null){
                        b.putInt("CAMPAIGN_ID", campaign.id);
                    }
                    else{
                        b.putInt("EVENT", dismisNotificationId);
                    }
                    b.putString("OVERLAY_LOAD_TYPE", OcmAction.SHOW.name());

                    EventReporter.sendEvent(activity, 27000, 0, b);

                    // remove Notification ids from arguments to reset the state
                    if (this.getArguments() != null) {
                        // The keys are removed from the fragment's own arguments, so delivering
                        // those arguments again does not repeat the overlay.
                        this.getArguments().remove("NOTIFICATION_EXTRA_TOP");
                        this.getArguments().remove("NOTIFICATION_EXTRA_AFTER");
                    }
                }
            }

            // an upgrade notice opens the upgrade of the billing rule it recorded, once
            if (arguments.getBoolean("UPGRADE_EXTRA")) {
                BillingLauncher2.launchBilling("OverlayID_" + campaign.id, false, getFragmentManager(), activity, true);
                arguments.remove("UPGRADE_EXTRA");
            }
        }
    }
	/**
	 * Returns early when the activity or the input service is null. getCurrentFocus can be null,
	 * and the resulting NullPointerException is caught and logged.
	 */
	public static void hideKeyboard(Activity activity) {
		if (activity == null) return;
		InputMethodManager inputManager = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if( inputManager == null) return;
		try{
		inputManager.hideSoftInputFromWindow(activity.getCurrentFocus()
				.getWindowToken(), 0);
		}
		catch(NullPointerException e ){
			Logger.warn("hideSoftKeyboard: "+e.getMessage());
		}
	}
	
	/**
	 * Perform logout of the user by clearing the login data
	 */
	protected void logout() {
	   // The wait dialog stays up until LogoutCallback moves to the landing screen or onStop
	   // closes it.
	   LogoutCallback logoutCallback = new LogoutCallback(this);
	   // Show a wait dialog until ZEN communication is done
	   showWaitDialog();

	   VerificationTask verificationTask = new VerificationTask(getActivity().getApplicationContext(), null , logoutCallback, "logoutFromZen");
	   verificationTask.execute();
		   
	}
	
	/**
	 * Displays ZEN's internal progress dialog
	 */
	protected void showWaitDialog() {
		try {
			// The dialog is created on first use; a failure to show it is logged at debug level
			// only.
			if (progressDialog == null) progressDialog = new WaitDialog(getActivity());
			if (!progressDialog.isShowing())
				progressDialog.show();
		} catch (Exception e) {
			Logger.debug("Fail show waitdlg. Error: " + e.getMessage());
		}
	}

	/**
	 * Dismisses the dialog displayed by showWaitDialog()
	 */
	protected void dismissWaitDialog() {
		try {
			if ((progressDialog != null) && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// The reference is dropped even when the dialog is not showing, so the next show
			// builds a new dialog for the current activity. If dismiss throws
			// IllegalArgumentException, this line is skipped and the reference is kept.
			progressDialog = null;
		} catch(IllegalArgumentException e){
			Logger.debug("Dialog not attached to view. Cannot dismiss");
		}
	}
	
	@Override
	public void loadDevices() {
		//do nothing
	}
	
	@Override
	public void onDevicesLoaded(List<DeviceState> newDevices) {
		// default implementation
		// do nothing
	}
	
	public int getType() {
		return 8;
	}
	
	@Override
	public boolean isEmpty() {
		// Returns true only when the fragment has an activity, is added, and that activity is not
		// finishing.
		return (this.getActivity() != null && isAdded() && !this.getActivity().isFinishing());
	}
	
	/**
	 * Runs the same no-license redirect as onStart but does not clean up any data.
	 */
	void checkLoggedIn() {
		// Check if the device is signed in to Zen
		if (!AVGZenApplication.getAppSettings().hasDeviceId()) {
			if (!AVGZenApplication.getInstance().hasLicense()) {
				// Go to the landing screen without a license
				UiPreferences up = new UiPreferences(getActivity());
				startActivity(new Intent(getActivity(), up.getLandingActivityClass()));
				getActivity().finish();
			}
		}
	}
	
	protected void setResultOk() {
		// The event is sent before the activity result is set to RESULT_OK.
		EventReporter.sendEvent(getActivity(), 1000, 1002, null);
		getActivity().setResult(Activity.RESULT_OK);
	}
	
	public double getScreenDiagonal() {	
    	DisplayMetrics dm = new DisplayMetrics();
    	getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    	// Converts pixels to inches per axis and takes the hypotenuse. For example, 1080x1920 at
    	// 480 dpi gives 2.25 and 4.0 inches, and sqrt(21.0625) is about 4.59.
    	double x = (double) dm.widthPixels / dm.densityDpi;
    	double y = (double) dm.heightPixels / dm.densityDpi;
    	double screenDiagonal = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
    	return screenDiagonal;
	}
	
	// Change view that an action was performed, but its status is still unknown - waiting for the response
	protected void markActionPending(Device device, String appName, String actionName) {
		// Wraps the existing action in a PendingAction under the same key. An action that is
		// absent from the app's map is left unchanged.
		if (device.getApps().get(appName).getHashActions().get(actionName) != null) {
			RemoteAction.PendingAction tmp = new RemoteAction.PendingAction(device.getApps().get(appName).getHashActions().get(actionName));
			device.getApps().get(appName).getHashActions().put(actionName, tmp);
		}
	}
	
	// Hooks for subclasses, empty by default
	protected void onFirstAction(Log log) {
	}
	protected void onSecondAction(Log log) {
	}

	// Change view so that the action can be performed again
	protected void markActionPossible(Device device, String appName, String actionName) {
		if (device.getApps().get(appName).getHashActions().get(actionName) != null) {
			RemoteAction.PossibleAction tmp = new RemoteAction.PossibleAction(device.getApps().get(appName).getHashActions().get(actionName));
			device.getApps().get(appName).getHashActions().put(actionName, tmp);
		}
	}
	
	protected void openApp(String appName, String screen) {
		// Open the needed app - Run Antivirus / Privacy to show the needed screen or open the Cleaner app
		Intent launchIntent = null;
		if (appName.equals("android_AV")) {
			// A null or unrecognised screen opens HOME. This branch opens the screen directly, so
			// launchIntent stays null and no Open_App event is tracked.
			ZenScreen zenScreen = ZenScreen.HOME;
			if (screen != null) {
				if (screen.equals("ANTI_THEFT")) {
					zenScreen = ZenScreen.ANTITHEFT;
				} else if (screen.equals("PROTECTION")) {
					zenScreen = ZenScreen.PROTECTION;
				}  else if (screen.equals("PERFORMANCE")) {
					zenScreen = ZenScreen.PERFORMANCE;
				}  else if (screen.equals("PRIVACY")) {
					zenScreen = ZenScreen.PRIVACY;
				} 
			}
			AntivirusAppLauncher.openAntivirusScreen(getActivity(), zenScreen);
		} else  if (appName.equals("android_cleaner")) {
			final String installedAppPkgName = AntivirusAppLauncher.findInstalledPackage(
					getActivity(), AntivirusAppLauncher.cleanerPackageNames);
			if (installedAppPkgName != null) {
				launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(installedAppPkgName);
			}
		} 
		if (launchIntent != null) {
			// For example, the cleaner with a null screen gives the label "android_cleaner_null".
			final String eventLabel = appName + "_" + screen;
			Analytics.trackEvent(getActivity(), "Local_device", "Open_App", eventLabel, null);
			// NEW_TASK is set because the intent launches another package's activity.
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    	startActivity(launchIntent);
		}	
	}
	
	protected void openLogin() {
		Logger.trace();
		Context context = getActivity();
		context.startActivity(ZENLoginActivity.createIntent(context, true, "origin_drawer"));
		Analytics.trackEvent(context, "Home", "login", "Tap", 0);
		Analytics.trackScreen(context, "Login");
	}

	protected void openAddDevice() {
		Logger.trace();
		// go to Add Device fragment
		try {
			// A navigation failure is only logged, and the current screen stays open.
			openFragment(new AddDeviceFragment());
		} catch (NavigationException e) {
			Logger.error("openAddDeviceActivity: addDevice fragment can't be loaded. Error: " + e.getMessage());
			Logger.logException(e);
		}
	}
}
