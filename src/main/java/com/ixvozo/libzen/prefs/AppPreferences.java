package com.ixvozo.libzen.prefs;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ZenSettings;
import com.library.storage.prefs.PreferenceStore;

/**
 * An implementation of the settings saved in a shared preferences file.
 */

public class AppPreferences {
	/**
	 * Opened once in the constructor; every getter and setter reads or writes this one file.
	 */
	private PreferenceStore prefs;

	private final Context context;

	public AppPreferences(final Context context) {
		this.context = context;

		// Must exist before updatePreferences runs, since that method removes keys through it.
		this.prefs = new PreferenceStore(context, "avg_zen_prefs", Context.MODE_PRIVATE, true);

		// Runs on every construction, not once per upgrade. With versionCode above 1 the listed
		// keys never survive a new AppPreferences; HIDDEN_DIALOG is not among them.
		updatePreferences(context);
	}

	public void clearPreferences() {
		// Only HIDDEN_DIALOG is removed. Any failure is logged and not thrown to the caller.
		try {
			this.prefs.remove("HIDDEN_DIALOG");
			this.prefs.commit();
		} catch (Exception e) {
			Logger.logError("clearPreferences: " + e.getMessage());
		}
	}

	public void acceptEula() {
		prefs.putBoolean("eula_accepted", true).commit();
	}

	public boolean isEulaAccepted() {
		return prefs.getBoolean("eula_accepted", false);
	}

	public boolean hasDeviceId() {
		// The id must not be null, since equals is called on it.
		return !ZenSettings.getDeviceId(AVGZenApplication.getInstance().getApplicationContext()).equals("");
	}

	public String getDeviceName() {
		String deviceName = ZenSettings.getStoredDeviceName(AVGZenApplication.getInstance()
				.getApplicationContext());
		// A null or empty stored name falls back to the default device name.
		if (deviceName == null || deviceName.equals("")) {
			deviceName = ZenSettings.getDefaultDeviceName(AVGZenApplication.getInstance().getApplicationContext());
		}
		return deviceName;
	}

	public String getDeviceModel() {
		return ZenSettings.getDeviceModel(AVGZenApplication.getInstance().getApplicationContext());
	}

	public String getDeviceId() {
		return ZenSettings.getDeviceId(AVGZenApplication.getInstance().getApplicationContext());
	}

	public void setHiddenDialog(boolean flag) {
		prefs.putBoolean("HIDDEN_DIALOG", flag).commit();
	}

	public boolean isHiddenDialog() {
		return prefs.getBoolean("HIDDEN_DIALOG", false);
	}

	/**
	 * Removes obsolete keys when the version code is above 1
	 * 
	 * @param context Application context
	 */
	private void updatePreferences(final Context context) {
		// Stays 1 if the package lookup fails, so the cleanup below is skipped.
		int currentVersion = 1;
		try {
			currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(e.getMessage());
		} catch (Exception e) {
			Logger.logError("updatePreferences -> " + e.getMessage());
		}

		if (currentVersion > 1) {
			// version code 1 keeps its keys
			prefs.remove("SIGNED_IN_AVG");
			prefs.remove("AVG_LOGIN");
			prefs.remove("AVG_PWD");
			prefs.remove("user_auth");
			prefs.commit();
		}
	}

	/**
	 * Get the admin token from preferences
	 * 
	 * @return the stored admin token, or an empty string
	 */
	private String getAdminToken() {
		// An unset token reads as "", which updateAdminToken treats as no token.
		return prefs.getString("ADMIN_TOKEN", "");
	}

	/**
	 * Set the admin token in preferences
	 * 
	 * @param token the token to store
	 */
	private void setAdminToken(String token) {
		prefs.putString("ADMIN_TOKEN", token).commit();
	}

	/**
	 * Stores the device id as admin token
	 * 
	 * @return true if a different admin token was stored before
	 */
	public boolean updateAdminToken() {
		// Returns true only when a non-empty token was stored and differs from the current device
		// id. The first store returns false.
		boolean isAdminTokenChanged = false;
		String adminToken;
		// first check if an admin token exists in the shared prefs
		adminToken = getAdminToken();
		// now check what is the current device id
		String androidId = getDeviceId();
		if (adminToken == null || adminToken.equals("")) {
			// no admin token has been set yet
			setAdminToken(androidId);
		} else {
			// there is an admin token but is it our existing one?
			if (!androidId.equals(adminToken)) {
				setAdminToken(androidId);
				isAdminTokenChanged = true;
			}
		}
		return isAdminTokenChanged;
	}

	public long getNextSharingTime() {
		// With nothing scheduled, the current time is returned, so sharing reads as due now.
		return prefs.getLong("AVG_NEXT_SHARING", System.currentTimeMillis());
	}

	public void scheduleNextSharing(long delay) {
		// The stored value is absolute, not the delay. A delay of 60000 stored at time T reads
		// back as T + 60000 ms.
		long ms_delay = System.currentTimeMillis() + delay;
		prefs.putLong("AVG_NEXT_SHARING", ms_delay).commit();
	}

	public long getNumStarts() {
		return prefs.getLong("AVG_NUM_STARTS", 0L);
	}

	public void incrementNumStarts() {
		long numStarts = getNumStarts() + 1;
		prefs.putLong("AVG_NUM_STARTS", numStarts).commit();
	}

	public long getLastStartTime() {
		return prefs.getLong("AVG_LAST_START_TIME", 0L);
	}

	public void setLastStartTime(long time) {
		prefs.putLong("AVG_LAST_START_TIME", time).commit();
	}

	public boolean hasUnresolvedNotifications() {
		boolean unresolved = prefs.getBoolean("AVG_UNRESOLVED_NOTIFICATIONS", false);

		return unresolved;
	}

	public void setUnresolvedNotifications(boolean flag) {
		prefs.putBoolean("AVG_UNRESOLVED_NOTIFICATIONS", flag).commit();
	}

	public boolean isSharingAvailable() {
		boolean available = prefs.getBoolean("AVG_SHARING_AVAILABLE", true);
		return available;
	}

	public void setSharingAvailable(boolean available) {
		prefs.putBoolean("AVG_SHARING_AVAILABLE", available).commit();
	}

	public boolean isPendingSharing() {
		boolean pending = prefs.getBoolean("AVG_PENDING_SHARING", false);
		return pending;
	}

	public void setPendingSharing(boolean pending) {
		prefs.putBoolean("AVG_PENDING_SHARING", pending).commit();
	}

	public String getActionSharing() {
		return prefs.getString("AVG_ACTION_SHARING", "");
	}

	public void setActionSharing(String action) {
		prefs.putString("AVG_ACTION_SHARING", action).commit();
	}

	public void markTutorialShown() {
		prefs.putBoolean("AVG_TUTORIAL_SHOWN", true).commit();
	}

	public boolean isTutorialShown() {
		return prefs.getBoolean("AVG_TUTORIAL_SHOWN", false);
	}

	public boolean getFlag(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void setFlag(String key, boolean flag) {
		prefs.putBoolean(key, flag).commit();
	}

	public String getGaeToken() {
		return prefs.getString("AVG_GAE_TOKEN", "");
	}

	public void setGaeToken(String token) {
		prefs.putString("AVG_GAE_TOKEN", token).commit();
	}

	public String getUaToken() {
		return prefs.getString("AVG_UA_TOKEN", "");
	}

	public void setUaToken(String token) {
		prefs.putString("AVG_UA_TOKEN", token).commit();
	}

	public double getLocateLatitude() {
		// Coordinates are kept as float. Near 100 degrees a float moves in steps of about
		// 0.0000076, so some double precision is lost.
		return prefs.getFloat("AVG_AT_ACTION_LOCATE_LATITUDE", 0f);
	}

	public void setLocateLatitude(double latitude) {
		prefs.putFloat("AVG_AT_ACTION_LOCATE_LATITUDE", (float) latitude).commit();
	}

	public double getLocateLongitude() {
		return prefs.getFloat("AVG_AT_ACTION_LOCATE_LONGITUDE", 0f);
	}

	public void setLocateLongitude(double longitude) {
		prefs.putFloat("AVG_AT_ACTION_LOCATE_LONGITUDE", (float) longitude).commit();
	}

	public int getLocateDelta() {
		return prefs.getInt("AVG_AT_ACTION_LOCATE_DELTA", 0);
	}

	public void setLocateDelta(int delta) {
		prefs.putInt("AVG_AT_ACTION_LOCATE_DELTA", delta).commit();
	}

	/**
	 * The signed-in account, or null. The login adds it with its values as user data, and the
	 * account's removal ends the session.
	 */
	private Account getAccount() {
		Account[] accounts = AccountManager.get(context).getAccountsByType("com.ixvozo.avg_account_auth");
		return accounts.length > 0 ? accounts[0] : null;
	}

	/**
	 * A login value of the account: the own zen's key, or the joined one after joining a zen.
	 * 
	 * @return the value, or an empty string
	 */
	private String getLoginValue(String key, String joinedKey) {
		Account account = getAccount();
		String value = null;
		if (account != null) {
			AccountManager am = AccountManager.get(context);
			value = am.getUserData(account, key);
			if (value == null) {
				value = am.getUserData(account, joinedKey);
			}
		}
		return value == null ? "" : value;
	}

	public boolean isLoggedIn() {
		return getAccount() != null;
	}

	public String getZenId() {
		return getLoginValue("zen_id", "joined_zen_id");
	}

	/**
	 * The token the Zen API takes for this account
	 */
	public String getAuthToken() {
		return getLoginValue("admin_token", "joined_device_token");
	}

	/**
	 * Replaces the token the Zen API takes for this account, when a server hands out a new one
	 */
	public void setAuthToken(String token) {
		Account account = getAccount();
		if (account != null) {
			AccountManager.get(context).setUserData(account, "admin_token", token);
		}
	}

	/**
	 * The login name, which is the account's e-mail
	 */
	public String getAccountName() {
		Account account = getAccount();
		return account == null ? "" : account.name;
	}

	public boolean isPremium() {
		return prefs.getBoolean("AVG_PREMIUM", false);
	}

	public boolean isDeviceMonitorEnabled() {
		return prefs.getBoolean("AVG_DEVICE_MONITOR", true);
	}

	public long getNetworkNotificationTimestamp() {
		return prefs.getLong("AVG_NETWORK_NOTIFICATION_TIME", 0L);
	}

	public void setNetworkNotificationTimestamp(long time) {
		prefs.putLong("AVG_NETWORK_NOTIFICATION_TIME", time).commit();
	}

	public boolean isSessionExpired() {
		return prefs.getBoolean("AVG_SESSION_EXPIRED", false);
	}

	public void setRefreshNeeded(boolean needed) {
		prefs.putBoolean("AVG_REFRESH_NEEDED", needed).commit();
	}

	public boolean hasSharingData() {
		return !getActionSharing().equals("");
	}

	public void setCachedZenData(String data) {
		prefs.putString("AVG_CACHED_ZEN_DATA", data).commit();
	}

	public void setAdminActivated() {
		prefs.putBoolean("AVG_ADMIN_ACTIVATED", true).commit();
	}

}
