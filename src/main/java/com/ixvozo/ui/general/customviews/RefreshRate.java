/*
 * Two refresh rates, each holding the id of the integer resource with its value.
 */
package com.ixvozo.ui.general.customviews;

import com.ixvozo.ui.general.IntegerResources;

public enum RefreshRate {

	eSmall(IntegerResources.refreshRateSmall),
	eBig(IntegerResources.refreshRateBig);
	
	final int refreshRateRes;
	
	RefreshRate(int refreshRateRes) {
		this.refreshRateRes = refreshRateRes;
	}
}
