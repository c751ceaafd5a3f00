/*
 * Turns device changes and anti-theft events into Android notifications and cancels them again.
 * createDeviceNotification builds Notice objects for an added, updated or removed device, records
 * each one in ZenDatabaseHelper, and passes it to showNotification, which picks the screen a tap
 * opens and posts through CustomNotificationBuilder. A per-instance map from notice key to integer
 * id is shared by the show and cancel calls. showAntiTheftNotification must store its DeviceAction
 * before showing, because showNotification reads it from a field.
 */
package com.ixvozo.libzen.appsupport;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.ResourceIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.libzen.activities.devices.DetailFragment;
import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.catalog.Category2;
import com.ixvozo.libzen.catalog.DeviceChange;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.libzen.model.json.Device;
import com.ixvozo.libzen.source.ZenDatabaseHelper;
import com.ixvozo.libzen.state.Notice;
import com.ixvozo.libzen.state.Section;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.notification.CustomNotificationBuilder;
import com.ixvozo.ui.general.activities.BaseLandingActivity;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ZenNotificationManager {
	private Context context;
	/**
	 * Ids come from nextNotificationId, starting at 0; cancelNotification and
	 * cancelAllNotifications remove entries, but cancelNotificationsWithPrefix does not.
	 */
	private ConcurrentHashMap<String, Integer> notificationIds = new ConcurrentHashMap<String, Integer>();
	private int nextNotificationId = 0;
	/**
	 * Set by showAntiTheftNotification and read only for anti_theft notices; it keeps the last
	 * action given until it is replaced.
	 */
	private DeviceAction antiTheftAction;

	public ZenNotificationManager(Context context) {
		this.context = context;
	}

	public void showNotification(Notice not) {

		String key = not.getKey();
		String title = not.getTitle();
		// title to device id
		String deviceID = title;
		String message = not.getMessage();
		Section section = not.getSection();
		// isDismissed serves as the device-added flag for home notices; createDeviceNotification
		// sets it to true only for ADDED notices.
		boolean added = not.isDismissed();

		int notificationId = -1;
		// A known key reuses its id, so the new notification replaces the old one; a new key gets
		// the next counter value, e.g. the third new key gets id 2.
		if (notificationIds.containsKey(key)) {
			notificationId = notificationIds.get(key);
		} else {
			notificationId = nextNotificationId++;
		}

		if (!notificationIds.containsKey(key)) {
			notificationIds.put(key, notificationId);
		}

		String[] portraitPages = null;
		Bundle extras = new Bundle();

		if (section != Section.home) {
			AVGZenApplication appInstance = AVGZenApplication.getInstance();
			// A protection notice about this device itself, on a licensed app, opens the
			// protection screen directly; because portraitPages stays null, it later gets a plain
			// activity intent instead of chain navigation.
			if (appInstance.hasLicense()&& appInstance.getZenDeviceId().equals(deviceID) && section == Section.protection){
				extras.putString("screen_to_go",
						"protection");
			}else {
				portraitPages = new String[] {
						"MAIN_FRAGMENT_PLACEHOLDER",
						DetailFragment.class.getName() };

				String category = "";
				switch (section) {
				case protection:
					category = Category2.PROTECTION.name();
					break;
				case performance:
					category = Category2.PERFORMANCE.name();
					break;
				case anti_theft:
					category = Category2.ANTI_THEFT.name();
					extras.putBoolean("EXTRA_FROM_PUSH", true);
					extras.putSerializable("EXTRA_FROM_PUSH_ACTION",
							antiTheftAction);
					break;
				}

				extras.putString("detail.category", category);
				extras.putString("detail.device.id", deviceID);
			}
		} else {
			portraitPages = new String[] { "MAIN_FRAGMENT_PLACEHOLDER" };
			extras.putString("selected_device", deviceID);
			if (added) {
				extras.putBoolean("EXTRA_DEVICE_ADDED", true);
			}
		}
		
		Class<? extends BaseLandingActivity> main = HomeActivity.class;

		if (main == null) {
			Logger.error(" not available landing activity class");
			return;
		}

		int iconRes = getNotificationIcon();
		CustomNotificationBuilder notification = new CustomNotificationBuilder(
				context, notificationId);

		notification.setTitleRes(StringResources.notification_header)
				.setTextRes(StringResources.notification_header)
				.setSummary(message)
				.setIcon(iconRes)
				.setCustomBackgroundRes(ResourceIds.avg_notification_logo_background)
				.addExtras(extras);
		// A null page list means the protection case above, so the extras go on a single-top
		// intent for HomeActivity; otherwise the builder chains the main and detail pages.
		if (portraitPages == null) {
			Intent intent = new Intent(context, main);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtras(extras);
			PendingIntent cpi = PendingIntent.getActivity(context, 0, intent, 0);
			notification.setContentIntent(cpi);
		}else
			notification.setChainNavigation(main, portraitPages);
		notification.show();

		AVGZenApplication.getAppSettings().setUnresolvedNotifications(true);
	}

	public void showAntiTheftNotification(String deviceId, String message,
			DeviceAction action) {
		this.antiTheftAction = action;

		Notice notice = new Notice(deviceId + "_antitheft",message,Section.anti_theft);
		notice.setTitle(deviceId);
		notice.setDismissed(false);
		showNotification(notice);
	}

	private int getNotificationIcon() {
		// Licensed apps get one symbol; otherwise Lollipop and later get the zen symbol, and older
		// releases get the app icon.
		int iconRes = AVGZenApplication.getInstance().hasLicense()
				? DrawableIds.notification_avg_symbol
				: (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?DrawableIds.notification_zen_symbol:DrawableIds.avg_icon);
		return iconRes;
	}

	private void cancelNotificationsWithPrefix(String prefix) {
		Logger.trace();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Set<String> keys = ((AbstractMap<String, Integer>) notificationIds).keySet();
		for (String key : keys) {
			// Matching ids are cancelled but stay in the map, so a later notice with the same key
			// reuses its id.
			if (key.startsWith(prefix)) {
				notificationManager.cancel(notificationIds.get(key));
			}
		}
	}

	public void createDeviceNotification(String deviceId,
			String title, DeviceChange changeType) {

		int specialIndexOutputArray = 0; // output value, meaning that no
											// special notices

		Device device = null;
		if(ZenDataManager.getInstance().getZenData().getDevices().containsKey(deviceId))
			device = ZenDataManager.getInstance().getZenData().getDevices().get(deviceId);
		
		// With no stored device and no title there is nothing to name, so only a debug line is
		// logged.
		if ((device == null) && (title == null)) {
			Logger.debug("MAINAPP", "Device isn't found");
		} else {
			ZenDatabaseHelper h = ZenDatabaseHelper.getInstance();

			try {
				List<Notice> notices = new ArrayList<Notice>();

				switch (changeType) {
				case ADDED:
					String deviceTitle = device != null ?device.shared_data.name : title;
					// The name falls back from the stored device's shared name to the given title,
					// then to the notification_added_new_device string; setDismissed(true) marks
					// this as an added-device notice.
					Notice not = new Notice(deviceId,context.getString(StringResources.notification_added,((deviceTitle == null) ? context.getString(StringResources.notification_added_new_device) : deviceTitle)),Section.home);
					not.setDismissed(true);
					notices.add(not);

					// Buckets the device count for analytics: 7 devices give "Network_size_6-8"
					// and 12 give "Network_size_11_Plus".
					int deviceCount = ZenDataManager.getInstance().getZenData().getDevices().size();
					String networkSize = "";
					if (deviceCount == 1) {
						networkSize = "1";
					} else if (deviceCount <= 3) {
						networkSize = "2-3";
					} else if (deviceCount <= 5) {
						networkSize = "4-5";
					} else if (deviceCount <= 8) {
						networkSize = "6-8";
					} else if (deviceCount <= 10) {
						networkSize = "8-10";
					} else if (deviceCount > 10) {
						networkSize = "11_Plus";
					}

					Analytics.trackEvent(context, "Mobile_Zen",
							"Devices_added",
							"Invite_accepted", null);
					Analytics.trackEvent(context, "Mobile_Zen",
							"Devices_added",
							"Network_size_" + networkSize,
							null);
					break;

				case UPDATED:
					List<Notice> specialNotice = SpecialNotifications.buildSpecialNotifications(device);
					if ((specialNotice != null) && (specialNotice.size() > 0)) {
						for (Notice n : specialNotice) {
							// Special notices whose key has a recent entry in the database are
							// skipped, so repeated updates do not post the same alert again.
							if (!h.hasRecentNotification(n.getKey())) {
								notices.add(n);
							}
						}
						specialIndexOutputArray = 1; // special notices were built

					}
					break;

				case REMOVED:
					// Cancels every notification whose key starts with the device id and then
					// deletes their database records, while posting a single removal notice keyed
					// by that id.
					cancelNotificationsWithPrefix(deviceId);
					notices.add(new Notice(deviceId,context.getString(StringResources.notification_removed,title),Section.home));
					h.deleteNotificationsByPrefix(deviceId);
					break;

				}

				if (notices.size() == 0)
					return;

				if (changeType == DeviceChange.UPDATED
						&& specialIndexOutputArray == 0) {
					return;
				}

				for (Notice notice : notices) {
					String noticeText = notice.getMessage();
					String noticeKey = notice.getKey();

					notice.setTitle(deviceId);

					Logger.debug("MAINAPP", "createDeviceNotification: not key is "
							+ noticeKey + ", txt is " + noticeText);
					showNotification(notice);
					// hasRecentNotification checks this record on later UPDATED changes.
					h.updateNotification(noticeKey);

				}

			} catch (Exception e) {
				Logger.error("createDeviceNotification -> " + e.getMessage());
			} finally {
				// The database helper is closed on every path, including the early returns for an
				// empty notice list.
				h.close();
			}
		}
	}

	public void cancelNotification(String key) {
		Logger.trace();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Integer id = -1;
		if (notificationIds.containsKey(key)) {
			id = notificationIds.get(key);
		}

		if (notificationManager != null && id != -1) {
			notificationManager.cancel(id);
			notificationIds.remove(key);
		}
	}

	public void cancelAllNotifications() {
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		Set<String> keys = ((AbstractMap<String, Integer>) notificationIds).keySet();
		// ConcurrentHashMap iterators allow removal during the loop, so each entry is cancelled
		// and removed in a single pass.
		for (String key : keys) {
			Integer id = notificationIds.get(key);
			if (id != null) {
				notificationManager.cancel(id);
				notificationIds.remove(key);
			}
		}
		AVGZenApplication.getAppSettings().setUnresolvedNotifications(false);
	}
}
