package com.ixvozo.ui.general;

import android.content.Context;

import com.ixvozo.toolkit.analytics.Analytics;

/**
 * Tracker for clicks on notifications.
 */
public class NotificationTracker {

	/**
	 * track the click on the positive or negative button of a notification
	 * 
	 * @param context - caller context
	 * @param notificationName - name of notification
	 * @param isClicking - true if the user clicked the main and false if the click was the secondary button 
	 */
	public static void trackNotification(Context context, String notificationName, boolean isClicking){
		// isClicking true is sent with the label "upgrade" and false with "open"; the event value
		// is always null.
		Analytics.trackEvent(context, 
				"Notificatoin", //category
				notificationName, //action
				isClicking ? "upgrade" : "open", //label
				null); //value
	}
	
}
