package com.ixvozo.toolkit.license;

/**
 * Licence types, as {@link LicenseInfo#licenseType} holds them and the server gets them.
 */
public final class LicenseType {

	public static final Integer FREE = 0;
	public static final Integer TRIAL = 1;
	public static final Integer PRO = 2;

	private LicenseType() {
	}
}
