package com.ixvozo.toolkit.tracking;

/**
 * How much the tracking feature reports.
 */
public enum TrackingMode {
	Complete
}
