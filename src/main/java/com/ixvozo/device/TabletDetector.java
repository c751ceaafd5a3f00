package com.ixvozo.device;

import android.content.Context;

public class TabletDetector {

	/**
	 * Tablet means the largerThan600 bool resource is true; largerThan720 and isPortrait are not
	 * consulted.
	 */
	public boolean isTablet(Context context) {
		boolean largerThan600  = context.getResources().getBoolean(BooleanResources.largerThan600);
		return largerThan600;
	}
}
