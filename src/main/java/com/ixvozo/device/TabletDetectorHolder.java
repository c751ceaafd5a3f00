/*
 * Routes static isTablet calls to one shared TabletDetector, which setDetector can swap for
 * another instance, such as a subclass overriding isTablet.
 */
package com.ixvozo.device;

import android.content.Context;

/**
 * Turns the tablet determiner into a singleton.
 */
public class TabletDetectorHolder {

	private static TabletDetector detector = new TabletDetector();
	
	public static void setDetector(TabletDetector detector) {
		TabletDetectorHolder.detector = detector;
	}
	
	public static boolean isTablet(Context context) {
		return detector.isTablet(context);
	}
}
