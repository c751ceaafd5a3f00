/*
 * Runs remote device actions (list devices, locate, lock, unlock, shout) for the home view and
 * reports their progress and results there. performAction checks the network, records
 * currentAction, and either starts the service launcher itself or opens a dialog whose callback
 * (onLock, onConfirm) starts it. Server outcomes come back through handleResponse, which maps
 * result strings to view messages. An expired token or bad login reopens a password dialog for the
 * same action. The entered password goes to the token requester, and onPasswordConfirmed or
 * onPasswordFailed then retries the action or shows a failure. currentAction is the state every
 * callback reads, so it must be set before any dialog or result callback fires.
 */
package com.ixvozo.libzen.antitheft;

import android.support.v4.app.FragmentActivity;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.activities.HomeView;
import com.ixvozo.libzen.appsupport.NetworkUtils;
import com.ixvozo.libzen.dialogs.LockDeviceCallback;
import com.ixvozo.libzen.dialogs.LockDeviceDialog;
import com.ixvozo.libzen.dialogs.PasswordDialog;
import com.ixvozo.libzen.dialogs.ShoutDialog;
import com.ixvozo.libzen.dialogs.ShoutListener;
import com.ixvozo.libzen.client.AntiTheftServiceLauncher;
import com.ixvozo.libzen.client.AntiTheftTokenRequester;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.rateus.RateUsManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/**
 * Runs the anti-theft actions and shows their results in the view
 */

public class AntiTheftPresenter implements PasswordCallback, LockDeviceCallback, ShoutListener,
		com.ixvozo.libzen.dialogs.PasswordCallback {

	private HomeView view;
	private FragmentActivity fragmentActivity;
	/**
	 * Kept with lockCodeConfirm so that a LOCK retried after re-authentication in
	 * onPasswordConfirmed sends the same codes the user typed in onLock.
	 */
	private String lockCode;
	private String lockCodeConfirm;
	/**
	 * Set by performAction or setCurrentAction. Callbacks that null-check it do nothing while it
	 * is null.
	 */
	private DeviceAction currentAction;
	private AntiTheftServiceLauncher deviceRequester;
	private AntiTheftTokenRequester passwordChecker;

	/**
	 * The presenter passes itself to the token requester, so password results come back to this
	 * object's PasswordCallback methods.
	 */
	public AntiTheftPresenter(HomeView view, FragmentActivity fragmentActivity, String currentDeviceName,
			String currentDeviceId) {
		super();
		this.view = view;
		this.fragmentActivity = fragmentActivity;
		passwordChecker = new AntiTheftTokenRequester(this);
		deviceRequester = new AntiTheftServiceLauncher(this.fragmentActivity, currentDeviceId,
				currentDeviceName);
	}

	/**
	 * With no connection, only an error message is shown and currentAction keeps its old value.
	 * LOCK and SHOUT start nothing here: they open a dialog, and the request starts from its
	 * callback.
	 */
	public void performAction(DeviceAction action) {
		if (NetworkUtils.isConnected(fragmentActivity)) {
			currentAction = action;
			switch (action) {

			case GET_DEVICES:
				view.hideProgress();
				deviceRequester.start(action, false);
				break;

			case LOCATE:
				// If Play services are missing, checkGooglePlayServices has already shown the
				// platform error dialog, and the locate request is not started.
				if (checkGooglePlayServices(fragmentActivity)) {
					view.onDataRefreshed();
					deviceRequester.start(action, false);
				}
				break;

			case LOCK:
				showLockDialog();
				break;// work begins in onLock

			case UNLOCK:
				view.showMessageRes(StringResources.dialog_title_unlock);
				deviceRequester.start(action, false);
				break;

			case SHOUT:
				showShoutDialog();
				break;// work begins in onConfirm

			default:
				break;
			}
		} else {
			view.showMessage(fragmentActivity.getString(StringResources.error_msg_noInternet));
		}
	}

	public void showLockDialog() {
		Logger.trace();
		LockDeviceDialog lockDialog = new LockDeviceDialog();
		lockDialog.setTitle(StringResources.dialog_title_lock);
		lockDialog.setCallback(this);
		lockDialog.show(fragmentActivity.getSupportFragmentManager(), "lock_device_dlg");
	}

	/**
	 * Starts whatever currentAction holds, which performAction set to LOCK before it opened this
	 * dialog.
	 */
	@Override
	public void onLock(String password1, String password2) {
		view.showMessageRes(StringResources.dialog_title_lock);
		this.lockCode = password1;
		this.lockCodeConfirm = password2;
		deviceRequester.start(currentAction, password1, password2, false);

	}

	public void showShoutDialog() {
		Logger.trace();
		ShoutDialog shoutDialog = new ShoutDialog();
		shoutDialog.setListener(this);
		shoutDialog.setTitle(StringResources.dialog_title_shout);
		shoutDialog.show(fragmentActivity.getSupportFragmentManager(), "shout_dlg");
	}

	@Override
	public void onConfirm() {
		view.showMessageRes(StringResources.dialog_title_shout);
		deviceRequester.start(currentAction, false);

	}

	/**
	 * Chooses the password dialog's title and button text for the pending action. For example,
	 * LOCK gives dialog_title_lock and dialog_button_lock. When currentAction is null, no dialog
	 * is shown.
	 */
	public void requestAuthentication() {
		int msg = 0;
		int btn = 0;

		if (currentAction != null) {
			switch (currentAction) {
			case AUTHENTICATE:
				break;

			case GET_DEVICE_INFO:
				break;

			case GET_DEVICE_LOCATION:
				break;

			case GET_DEVICES:
				msg = StringResources.dialog_title_authenticate;
				btn = StringResources.dialog_button_authenticate;
				break;

			case LOCATE:
				msg = StringResources.dialog_title_locate;
				btn = StringResources.dialog_button_locate;
				break;

			case LOCK:
				msg = StringResources.dialog_title_lock;
				btn = StringResources.dialog_button_lock;
				break;

			case UNLOCK:
				msg = StringResources.dialog_title_unlock;
				btn = StringResources.dialog_button_unlock;
				break;

			case SHOUT:
				msg = StringResources.dialog_title_shout;
				btn = StringResources.dialog_button_shout;
				break;

			default:
				break;
			}

			showAuthenticationDialog(msg, btn);
		}

	}

	/**
	 * The token request is sent first; the view is then updated for the pending action without
	 * waiting for the outcome, which later arrives through onPasswordConfirmed or
	 * onPasswordFailed.
	 */
	public void handleAuthenticationResult(String password) {
		passwordChecker.requestUaToken(fragmentActivity, password);

		if (currentAction != null) {
			if (currentAction == DeviceAction.GET_DEVICES) {
				view.showMessageRes(StringResources.dialog_title_authenticate);
			}

			else if (currentAction == DeviceAction.LOCATE) {
				view.onDataRefreshed();
			}

			else if (currentAction == DeviceAction.LOCK) {
				view.showMessageRes(StringResources.dialog_title_lock);
			}

			else if (currentAction == DeviceAction.UNLOCK) {
				view.showMessageRes(StringResources.dialog_title_unlock);
			}

			else if (currentAction == DeviceAction.SHOUT) {
				view.showMessageRes(StringResources.dialog_title_shout);
			}
		}
	}

	/**
	 * Goes through handleResponse so that a cancel gets the same view handling as a server result:
	 * data-loaded or dialog first, then the cancelled error and a dialog.
	 */
	public void cancelRequest() {
		deviceRequester.stop();
		handleResponse("REQUEST_CANCELLED", currentAction);
	}

	public void showAuthenticationDialog(int title, int buttonText) {
		Logger.trace();
		PasswordDialog passwordDialog = new PasswordDialog();
		passwordDialog.setTitle(title);
		passwordDialog.setCallback(this);
		passwordDialog.setButtonText(buttonText);
		passwordDialog.show(fragmentActivity.getSupportFragmentManager(), "authentication_dlg");
	}

	/**
	 * Called by the password dialog. Without a network connection the password is not sent, and
	 * only the no-internet message appears.
	 */
	@Override
	public void onPasswordEntered(String password) {
		if (NetworkUtils.isConnected(fragmentActivity)) {
			handleAuthenticationResult(password);
		} else {
			view.showMessage(fragmentActivity.getString(StringResources.error_msg_noInternet));
		}
	}

	/**
	 * Stores the confirmed token in app settings before retrying, then restarts currentAction with
	 * its last argument true. LOCK also resends the codes saved in onLock.
	 */
	@Override
	public void onPasswordConfirmed(String password) {
		Analytics.trackEvent(fragmentActivity, "Anti-theft_actions", "Password_confirmation", "Success", null);
		// verification succeeded so we save the token
		AVGZenApplication.getAppSettings().setUaToken(password);

		if (currentAction == DeviceAction.LOCK) {
			deviceRequester.start(currentAction, lockCode, lockCodeConfirm, true);
		} else {
			deviceRequester.start(currentAction, true);
		}
	}

	@Override
	public void onPasswordFailed() {
		Analytics.trackEvent(fragmentActivity, "Anti-theft_actions", "Password_confirmation", "Fail", null);
		Analytics.trackEvent(fragmentActivity, "Anti-theft_actions", "Pass_dont_match_dialog", "View", null);
		if (currentAction != null) {
			switch (currentAction) {
			case AUTHENTICATE:
			case GET_DEVICES:
			case GET_DEVICE_INFO:
				view.setStatus(false, StringResources.authentication_failure);
				break;
			case LOCATE:
			case GET_DEVICE_LOCATION:
				view.showDialog();
				view.setStatus(false, StringResources.authentication_failure);
				break;
			case LOCK:
				view.setStatus(false, StringResources.authentication_failure);
				view.setDeviceLocked(false);
				break;
			case UNLOCK:
				view.setStatus(false, StringResources.authentication_failure);
				view.setDeviceLocked(true);
				break;
			case SHOUT:
				view.setStatus(false, StringResources.authentication_failure);
				break;
			default:
				break;
			}
		}
	}

	public void onLocationReceived(double latitude, double longitude, int delta) {
		RateUsManager.getInstance(fragmentActivity).reportEvent(StringResources.rate_us_key_successfully_located);
		view.showLocation(latitude, longitude, delta);
	}

	/**
	 * Applies a finished action to the view. LOCATE does not take fresh coordinates: it reads the
	 * last latitude, longitude and delta kept in app settings.
	 */
	public void runPendingAction() {
		if (currentAction != null) {
			switch (currentAction) {
			case GET_DEVICES:
				finishAction(true);
				break;

			case LOCATE:
				onLocationReceived(AVGZenApplication.getAppSettings().getLocateLatitude(),
						AVGZenApplication.getAppSettings().getLocateLongitude(), AVGZenApplication
								.getAppSettings().getLocateDelta());
				break;

			case LOCK:
				lockDevice();
				break;

			case UNLOCK:
				unlockDevice();
				break;

			case SHOUT:
				shoutDevice();
				break;

			default:
				break;
			}
		}
	}

	public void setCurrentAction(DeviceAction action) {
		this.currentAction = action;
	}

	/**
	 * A failed verification goes through handleResponse as "EXCEPTION". That string matches no
	 * specific case, so it ends in the generic request-failed status.
	 */
	public void onVerificationResult(boolean result) {
		if (result) {
			runPendingAction();
		} else {
			handleResponse("EXCEPTION", currentAction);
		}
	}

	public void shoutDevice() {
		Analytics.trackEvent(fragmentActivity, "Anti-theft_actions", "Shouting_now", "View", null);
		view.setStatus(true, StringResources.device_shouting);
	}

	public void lockDevice() {
		Analytics.trackEvent(fragmentActivity, "Anti-theft_actions", "Locked_now", "View", null);
		view.setStatus(true, StringResources.device_lock);
		view.setDeviceLocked(true);
	}

	public void unlockDevice() {
		view.setStatus(true, StringResources.device_unlock);
		view.setDeviceLocked(false);
	}

	/**
	 * Only GET_DEVICES calls this from runPendingAction, and it passes true.
	 */
	public void finishAction(boolean locked) {
		view.setDeviceLocked(locked);
		view.onDataLoaded();
		view.clearView();
	}

	/**
	 * Works in two stages. Unless the result is RESPONSE_MISSING, a null action returns at once
	 * and skips any message; otherwise locate actions show the dialog and all other actions mark
	 * data as loaded. The second stage compares the result case-insensitively to pick a message.
	 * For example, "err_token_expired" with LOCK marks data loaded, then reopens the password
	 * dialog titled dialog_title_lock. RESPONSE_MISSING skips the first stage and, like any string
	 * not listed, gets the analytics event and the generic failure status.
	 */
	public void handleResponse(String result, DeviceAction action) {
		if (!"RESPONSE_MISSING".equalsIgnoreCase(result)) {
			if (action == null)
				return;
			switch (action) {
			case LOCATE:
			case GET_DEVICE_LOCATION:
				view.showDialog();
				break;

			default:
				view.onDataLoaded();
				break;
			}
		}
		if ("REQUEST_CANCELLED".equalsIgnoreCase(result)) {
			view.showErrorRes(StringResources.anti_theft_request_cancelled);
			view.showDialog();
		} else if ("ERR_TOKEN_EXPIRED".equalsIgnoreCase(result) || "ERR_BAD_LOGIN".equalsIgnoreCase(result)) {
			requestAuthentication();
		} else if ("DEVICE_NOT_IN_GAE".equalsIgnoreCase(result)) {
			view.showErrorRes(StringResources.anti_theft_request_failed);
		} else if ("ERR_NOT_UPDATED".equalsIgnoreCase(result)) {
			view.showErrorRes(StringResources.anti_theft_location_not_found);
		} else if ("NOT_200".equalsIgnoreCase(result)) {
			view.setStatus(false, StringResources.error_msg_noInternet);
		} else {
			trackNotReachedDialog();
			view.setStatus(false, StringResources.anti_theft_request_failed);
		}
	}

	private void trackNotReachedDialog() {
		Analytics.trackEvent(fragmentActivity, "Anti-theft_actions", "Not_reached_dialog", "View", null);
	}

	/**
	 * Returns true only when the result code is ConnectionResult.SUCCESS. Otherwise it shows the
	 * Play services error dialog with request code 0 and returns false.
	 */
	private boolean checkGooglePlayServices(FragmentActivity activity) {
		// Check that Google Play services is available
		int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

		if (resultCode != ConnectionResult.SUCCESS) {
			// If Google Play services is not available, display the error
			GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 0).show();
			return false;
		}
		return true;
	}

}
