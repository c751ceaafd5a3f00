package com.ixvozo.toolkit.ads.ocm;

import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;

/**
 * Has the campaign manager go over its campaigns again when the licence changes, since they
 * target licence types.
 */
class LicenseChangeListener implements LicenseManager.Listener {

	private final OverlayCampaignManager manager;

	LicenseChangeListener(OverlayCampaignManager manager) {
		this.manager = manager;
	}

	@Override
	public void onLicenseChanged(LicenseInfo licenseInfo) {
		manager.onStart(false);
	}
}
