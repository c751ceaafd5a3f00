package com.ixvozo.toolkit.license;

import android.content.Context;

/**
 * The dates of the current licence.
 */
public class LicenseDates {

	public LicenseDates(Context context) {
	}

	/** When the licence ends, in ms; 0 when it has no end. */
	public long getExpirationTime() {
		LicenseInfo info = LicenseManager.getLicenseInfo();
		return info.hasExpirationDate()
				? System.currentTimeMillis() + info.daysToExpiration * 24L * 3600L * 1000L : 0;
	}
}
