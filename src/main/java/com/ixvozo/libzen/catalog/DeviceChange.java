/*
 * Kinds of device change that ZenRepository.computeChange reports to its callers.
 */
package com.ixvozo.libzen.catalog;

public enum DeviceChange {
	NOCHANGED,
	UPDATED,
	REMOVED,
	ADDED,
	NO_NOTIFICATION;
}
