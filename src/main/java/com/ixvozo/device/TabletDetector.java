/*
 * Reports a tablet exactly when the boolean resource UiIdResources.largerThan600 is true.
 */
package com.ixvozo.device;

import android.content.Context;

import com.ixvozo.ui.general.UiIdResources;

public class TabletDetector {

	public boolean isTablet(Context context) {
		boolean largerThan600  = context.getResources().getBoolean(UiIdResources.largerThan600);
		return largerThan600;
	}
}
