package com.ixvozo.toolkit.ads.ocm;

import com.ixvozo.toolkit.license.OcmCampaign;

/**
 * Hears whether a campaign's overlay page loaded.
 */
interface OverlayCallback {

	void onLoaded(OcmCampaign campaign, boolean success);
}
