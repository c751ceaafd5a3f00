package com.ixvozo.libzen.widgets;

/**
 * NotificationIcon used by the NotificationComponent to visually represent the
 * icon and level severity of the notices
 */
public enum NotificationIcon {

	/**
	 * Notification alert type with an attention type (ie you need to look at
	 * this)
	 */
	NOTIFICATIONS_ORANGE, NOTIFICATIONS_RED, NOTIFICATIONS_BLUE;

}
