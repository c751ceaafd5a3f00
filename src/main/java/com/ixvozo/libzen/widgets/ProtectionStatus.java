package com.ixvozo.libzen.widgets;

/**
 * Enum used by the messages page to represent the protection overview status
 */
public enum ProtectionStatus {

	/**
	 * Shares the NOTIFICATIONS_* names with NotificationIcon but is a separate enum type.
	 */
	ATTENTION_REQUIRED, NOT_SET, NOTIFICATIONS_ORANGE, NOTIFICATIONS_RED, PROTECTED, THREATS_FOUND, NOTIFICATIONS_BLUE;

}
