package com.ixvozo.toolkit.ads.ocm;

/**
 * What a campaign is asked to do; an alarm names it by name, request codes by ordinal.
 */
public enum OcmAction {
	PRE_LOAD,
	SHOW,
	SHOW_DDE_NOTIFICATION,
	BUY_PROCESS_STOPPED_ALARM,
	BAD_APK_DETECTED_ALARM
}
