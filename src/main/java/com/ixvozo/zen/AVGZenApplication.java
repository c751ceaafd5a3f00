/*
 * The Application that, on creation, runs AppInitializer and then init, which sets up the toolkit
 * and config singletons, the static AppComponent and the static instance. notifyDeviceChange finds
 * the device in DataStore, builds ZenNotification entries according to the change type, and posts
 * each one. Each entry's key maps to a reused notification id through notificationIds and
 * notificationCounter, so posting the same key again replaces the earlier notification.
 * notifyDevice posts free text under the device id itself. The class also holds the app state and
 * foreground flag that other code sets, and reports connection and license state.
 */
package com.ixvozo.zen;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.az;
import android.support.v4.app.cm;

import com.ixvozo.toolkit.ToolkitEvents;
import com.ixvozo.toolkit.config.ToolkitConfig;
import com.ixvozo.toolkit.license.License;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.ToolkitLog;
import com.ixvozo.toolkit.zen.ZenUtils;
import com.ixvozo.zen.activities.DetailActivity;
import com.ixvozo.zen.activities.HomeActivity;
import com.ixvozo.zen.common.ActionCategory;
import com.ixvozo.zen.common.AppConfig;
import com.ixvozo.zen.common.DataStore;
import com.ixvozo.zen.common.DeviceChangeType;
import com.ixvozo.zen.component.AppComponent;
import com.ixvozo.zen.model.json.Device;
import com.ixvozo.zen.notification.NotificationTarget;
import com.ixvozo.zen.notification.ZenNotification;
import com.ixvozo.zen.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class AVGZenApplication extends Application {

	/**
	 * Assigned in init rather than in the constructor, so getInstance returns null until onCreate
	 * has run.
	 */
	private static AVGZenApplication instance;
	private static AppComponent appComponent;

	/**
	 * getDeviceId overwrites this on every call, so the cached value is never read back.
	 */
	private static String deviceId = null;

	/**
	 * The next id to hand out for a new key. It is reset to 0 by init but not by
	 * clearNotifications.
	 */
	private int notificationCounter;
	/**
	 * Maps a notification key to its id. Keys stay here after cancelNotifications, so a later
	 * notification with the same key reuses its old id.
	 */
	private HashMap<String, Integer> notificationIds = new HashMap<String, Integer>();
	private PendingAction appState;
	private boolean foreground = false;

	public static AVGZenApplication getInstance() {
		return instance;
	}

	/**
	 * Canceling all notifications that starts with deviceId
	 */
	private void cancelNotifications(String deviceId) {
		NotificationManager notifier = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Set<String> keys = notificationIds.keySet();
		for (String key : keys) {
			// Keys match by prefix, so every key beginning with the device id is cancelled,
			// including the bare id that notifyDevice uses.
			if (key.startsWith(deviceId)) {
				notifier.cancel(notificationIds.get(key));
			}
		}
	}

	public static AppComponent getAppComponent() {
		return appComponent;
	}

	public static String getDeviceId() {
		// Re-reads the id from ZenUtils on each call, which needs init to have set the instance.
		deviceId = ZenUtils.getDeviceId(getInstance().getApplicationContext());
		return deviceId;
	}

	public void init(Context context) {
		// Initialize the ToolkitEvents with the application context
		if (getBaseContext() == null) {
			this.attachBaseContext(context);
		}
		
		ToolkitEvents.initialize(getApplicationContext());
		ToolkitConfig.initialize(getApplicationContext());
		appComponent = new AppComponent(getApplicationContext());

		instance = this;
		notificationCounter = 0;
		AppConfig.initialize(this.getApplicationContext());
		appState = PendingAction.nothing;
	}

	public void setAppState(PendingAction action) {
		appState = action;
	}

	public void notifyDeviceChange(String deviceId, DeviceChangeType changeType) {
		// Finding the device object by its id
		Device device = null;
		// This is a linear search by id; the device stays null when no entry matches, and then
		// only a log line results.
		for (Device dev : DataStore.getInstance().getDeviceData().devices) {
			if (dev.id.equals(deviceId)) {
				device = dev;
				break;
			}
		}
		if (device == null) {
			ToolkitLog.log("AVGZEN", "Device isn't found");
		} else {
			// Create changes notification
			List<ZenNotification> notes = new ArrayList<ZenNotification>();
			boolean isSpecificUpdate = false;
			switch (changeType) {
			case ADDED: {
				notes.add(new ZenNotification(deviceId, getString(StringIds.notification_added), NotificationTarget.home));
				break;
			}
			case UPDATED: {
				List<ZenNotification> updatesNotifications = DeviceUtils.getUpdateNotifications(device);
				// Earlier notifications for this device are removed before new update notices are
				// built, so stale ones don't linger.
				cancelNotifications(deviceId);
				if (updatesNotifications != null && updatesNotifications.size() != 0) {
					notes.addAll(updatesNotifications);
					isSpecificUpdate = true;
				} else {
					// The generic "updated" text is used only when DeviceUtils reports no specific
					// updates.
					notes.add(new ZenNotification(deviceId, getString(StringIds.notification_updated, device.shared_data.name), NotificationTarget.home));
				}
				break;
			}
			case REMOVED: {
				cancelNotifications(deviceId);
				notes.add(new ZenNotification(deviceId, getString(StringIds.notification_removed, device.shared_data.name), NotificationTarget.home));
				break;
			}
			default:
				break;
			}

			// Create the notification only if there is something to inform
			if (notes.size() != 0 && (getAppComponent().isGeneralUpdateNotificationEnabled() || changeType != DeviceChangeType.UPDATED || isSpecificUpdate)) {
				for (ZenNotification note : notes) {
					String text = note.getText();
					String key = note.getKey();
					ToolkitLog.log("AVGZEN", "createDeviceNotification: not key is " + key + ", txt is " + text);
					az n = new az(this).a(DrawableIds.avg_icon).a(getString(StringIds.notification_header)).b(text).a(true);
					// A known key reuses its id, so notify replaces that notification; a new key
					// takes the counter and increments it, so the first key gets 0 and the next
					// gets 1.
					int notificationId = notificationIds.containsKey(key) ? notificationIds.get(key) : notificationCounter++;
					if (!notificationIds.containsKey(key)) {
						notificationIds.put(key, notificationId);
					}
					// Building the intent from the notification target
					Intent intent = new Intent(this, note.getTarget() == NotificationTarget.home ? HomeActivity.class : DetailActivity.class);
					if (note.getTarget() == NotificationTarget.protection) {
						intent.putExtra("detail.category", ActionCategory.PROTECTION.name());
						intent.putExtra("detail.device.id", deviceId);
					} else if (note.getTarget() == NotificationTarget.performance) {
						intent.putExtra("detail.category", ActionCategory.PERFORMANCE.name());
						intent.putExtra("detail.device.id", deviceId);
					} else {
						intent.putExtra("selected_device", deviceId);
					}
					// PendingIntent is used to open the target activity if user selects notification
					cm stackBuilder = cm.a(this);
					stackBuilder.a(intent);
					// The notification id goes in together with FLAG_UPDATE_CURRENT, which makes a
					// matching existing PendingIntent take the new extras.
					PendingIntent contentIntent = stackBuilder.a(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
					n.a(contentIntent);
					// Register notification service and fire notification
					NotificationManager notifier = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					notifier.notify(notificationId, n.a());
				}
			}
		}
	}

	/**
	 * Uses the bare deviceId as its key, so it shares an id with any ZenNotification keyed the
	 * same way and replaces that notification.
	 */
	public void notifyDevice(String deviceId, String text) {
		az n = new az(this).a(DrawableIds.avg_icon).a(getString(StringIds.notification_header)).b(text).a(true);
		if (n != null) {
			// PendingIntent is used to open HomeActivity if user selects notification
			Intent intent = new Intent("com.ixvozo.zen.HomeActivity");
			intent.putExtra("selected_device", deviceId);
			int notificationId = notificationIds.containsKey(deviceId) ? notificationIds.get(deviceId) : notificationCounter++;
			if (!notificationIds.containsKey(deviceId)) {
				notificationIds.put(deviceId, notificationId);
			}
			cm stackBuilder = cm.a(this);
			stackBuilder.a(intent);
			PendingIntent contentIntent = stackBuilder.a(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
			n.a(contentIntent);
			// Register notification service and fire notification
			NotificationManager notifier = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notifier.notify(notificationId, n.a());
		}
	}

	public void setForeground(boolean foreground) {
		this.foreground = foreground;
	}

	/**
	 * Removes every notification this app has posted and forgets all keys; the counter keeps
	 * running, so later ids continue from its current value.
	 */
	public void clearNotifications() {
		NotificationManager notifier = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notifier.cancelAll();
		notificationIds.clear();
	}

	public ConnectionState getConnectionState() {
		// Not connected gives disconnected; connected and managed gives managed; connected but not
		// managed gives admin.
		return !ZenUtils.isConnected(getApplicationContext()) ? ConnectionState.disconnected : (ZenUtils.isManaged(getApplicationContext()) ? ConnectionState.managed : ConnectionState.admin);
	}

	public boolean hasValidLicense() {
		License license = LicenseManager.getLicense();
		// Having no license at all counts as not valid.
		if (license != null) {
			return license.isValid();
		} else {
			return false;
		}
	}

	public PendingAction getAppState() {
		return appState;
	}

	public boolean isForeground() {
		return foreground;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The AppInitializer is built for its constructor's effects and then dropped, and it runs
		// before init has set instance or appComponent.
		new AppInitializer(this);
		init(getBaseContext());
	}
}
