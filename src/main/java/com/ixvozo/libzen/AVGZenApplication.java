/*
 * Sets up the app process: onCreate runs initialize, which loads shared configuration, publishes
 * the static instance and preferences, resets the pending action, schedules the network alarm and
 * creates the notification manager, and then starts the certificate store. Static helpers such as
 * getInstance, getAppSettings, isFullVersion and isDeviceSupported only work once initialize has
 * run. The device ID is cached per instance and cleared by getConnectionState whenever the
 * computed state changes, so the next getZenDeviceId call fetches it again. The busy, ready and
 * pending-action values are plain flags that other code sets and reads.
 */
package com.ixvozo.libzen;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixvozo.billing.oem.OemPrefs;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.libzen.appsupport.NetworkUpdateAlarm;
import com.ixvozo.libzen.appsupport.ZenNotificationManager;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.prefs.AppPreferences;
import com.ixvozo.toolkit.DeviceSupport;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.d.SystemCertificateStore;
import com.ixvozo.toolkit.config.ToolkitConfig;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.ui.config.UiConfigPrefs;
import com.ixvozo.ui.general.UiPreferences;

public class AVGZenApplication extends Application {

    /**
     * Both of these statics stay null until the first initialize call and are replaced on every
     * later call.
     */
    private static AppPreferences appSettings;
    private static AVGZenApplication instance;
    /**
     * Starts false; only markReady and clearReady change it, and initialize leaves it alone.
     */
    private static boolean ready;

    private ZenNotificationManager monitor;

    private boolean busy = false;
    /**
     * Cached device ID; null or empty means getZenDeviceId must fetch it again.
     */
    private String deviceId = null;
    /**
     * Last state seen by getConnectionState; because it starts at disconnected, a first
     * disconnected result keeps any cached ID.
     */
    private ConnectionState lastState = ConnectionState.disconnected;

    private PendingAction pendingAction;

    @Override
    public void onCreate() {
        super.onCreate();
        new AppInitTask(this);
        initialize(getBaseContext());

        SystemCertificateStore.initAsync(getApplicationContext());
    }

    public void initialize(Context context) {
        // attachBaseContext throws if a base context is already set, so the passed context is used
        // only when none is attached; when called from onCreate the base context already exists
        // and this is skipped.
        if (this.getBaseContext() == null) {
            attachBaseContext(context);
        }

        EventReporter.init(getApplicationContext());
        ToolkitConfig.load(getApplicationContext());

        appSettings = new AppPreferences(getApplicationContext());
        // From here getInstance returns this object, which getZenDeviceId, isFullVersion and
        // isDeviceSupported dereference.
        instance = this;

        ZenRepository.setContext(getApplicationContext());
        // Any pending action is reset to nothing on every initialize call.
        pendingAction = PendingAction.nothing;

        // A failed alarm schedule is only logged; initialization carries on.
        if (!NetworkUpdateAlarm.scheduleNetworkUpdateAlarm(getApplicationContext())) {
            Logger.error("Set 'Network Alarm' fails!");
        }

        new UiPreferences(this).setLandingActivity(HomeActivity.class.getName());

        // Created last, so getMonitor returns null until initialize completes.
        monitor = new ZenNotificationManager(this);
    }

    public static AVGZenApplication getInstance() {
        return instance;
    }

    public static AppPreferences getAppSettings() {
        return appSettings;
    }

    public String getZenDeviceId() {
        // Fetches lazily and keeps the result; an empty string counts as missing, so an empty ID
        // is fetched again on each call.
        if (deviceId == null || deviceId.equals("")) {
            deviceId = ZenSettings.getDeviceId(getInstance().getApplicationContext());
        }
        return deviceId;
    }

    public boolean isThisDevice(String id) {
        boolean result = false;
        try {
            // Compares against the cached field without fetching it; if nothing is cached, the
            // null dereference is caught and logged, and the result stays false.
            result = deviceId.equals(id);
        } catch (Exception ex) {
            Logger.error("isThisDevice -> " + ex.getMessage());
        }
        return result;
    }

    public ConnectionState getConnectionState() {
        ConnectionState newState;
        // Connectivity is tested before management; for example, connected and not managed gives
        // admin.
        if (!ZenSettings.isConnected(getApplicationContext())) {
            newState = ConnectionState.disconnected;
        } else if (ZenSettings.isManaged(getApplicationContext())) {
            newState = ConnectionState.managed;
        } else {
            newState = ConnectionState.admin;
        }
        // Example: lastState is disconnected and the new state is admin, so deviceId is cleared
        // and lastState becomes admin; the next getZenDeviceId fetches a fresh ID.
        if (newState != lastState) {
            // Force recomputation of this device ID after a state change
            deviceId = null;
            lastState = newState;
        }
        return newState;
    }

    public boolean hasLicense() {
        boolean result;
        LicenseInfo info = LicenseManager.getLicense();
        // No license object at all counts as unlicensed.
        if (info != null) {
            result = info.isActive();
        } else {
            result = false;
        }
        return result;
    }

    public void setPendingAction(PendingAction newAction) {
        // Logs the old value before it is replaced.
        Logger.debug("setPendingAction: " + pendingAction + " -> " + newAction);
        this.pendingAction = newAction;
    }

    public PendingAction getPendingAction() {
        return pendingAction;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean isBusy) {
        busy = isBusy;
    }

    public void shareText(final Context context, final String intentChooserTitle,
                          final String subject, final String text) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(sendIntent, intentChooserTitle));
    }

    public static boolean canSendSms(Context context) {
        // Needs both the telephony feature and the show_send_SMS setting, which defaults to false
        // when absent.
        return (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) && UiConfigPrefs.getBoolean(context.getApplicationContext(), "show_send_SMS", false));
    }

    /**
     * Uses the license when one is active, the app settings otherwise;
     * both also need the OEM billing check to pass.
     */
    public static boolean isFullVersion(Context context) {
        // The OEM check runs only when the premium check is true, because && short-circuits; for
        // example, an active license that is not premium returns false without asking OemPrefs.
        return getInstance().hasLicense()
                ? LicenseManager.getLicense().isPremium() && OemPrefs.isOemBillingActive(context)
                : getAppSettings().isPremium() && OemPrefs.isOemBillingActive(context);
    }

    /**
     * Asks DeviceSupport about the current device.
     */
    public static boolean isDeviceSupported() {
        return DeviceSupport.isSupported(getInstance().getApplicationContext());
    }

    public ZenNotificationManager getMonitor() {
        return monitor;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void markReady() {
        ready = true;
    }

    public static void clearReady() {
        ready = false;
    }
}
