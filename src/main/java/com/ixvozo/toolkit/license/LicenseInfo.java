package com.ixvozo.toolkit.license;

import java.io.Serializable;

/**
 * The app's licence as the licence server last confirmed it; without one, a free licence.
 */
public class LicenseInfo implements Serializable {

	public static final int STATUS_NONE = 0;
	public static final int STATUS_ACTIVE = 1;
	public static final int STATUS_EXPIRED = 2;

	public int licenseType = LicenseType.FREE;
	public int status = STATUS_NONE;
	/** Days the licence runs; 0 for no end. */
	public int expiration;
	public int daysToExpiration;
	public int productType;
	/** The vendor code, one value under the three names callers read. */
	public int vendorId;
	public int varCode;
	public int vc;
	public boolean beta;

	public LicenseInfo() {
		setVendorCode(301);
	}

	void setVendorCode(int code) {
		vendorId = code;
		varCode = code;
		vc = code;
	}

	public boolean isActive() {
		return status == STATUS_ACTIVE;
	}

	public boolean isPro() {
		return isActive() && LicenseType.PRO == licenseType;
	}

	public boolean isPremium() {
		return isPro();
	}

	public boolean isBeta() {
		return beta;
	}

	public boolean isUnlimited() {
		return expiration == 0;
	}

	public boolean hasExpirationDate() {
		return !isUnlimited();
	}

	@Override
	public String toString() {
		return "type " + licenseType + ", status " + status;
	}
}
