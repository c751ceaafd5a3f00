/*
 * An overlay callback: on a successful page load it sends the campaign manager a command to raise
 * the delayed-display notification for its stored campaign id, and on failure it only logs.
 */
package com.ixvozo.toolkit.ads.ocm;

import android.os.Bundle;

import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Once a delayed-display campaign's page is loaded, has the campaign manager raise its
 * notification.
 */
class DdeCallback implements OverlayCallback {

	private final OverlayCampaignManager manager;
	private final Integer campaignId;

	DdeCallback(OverlayCampaignManager manager, Integer campaignId) {
		this.manager = manager;
		this.campaignId = campaignId;
	}

	@Override
	public void onLoaded(OcmCampaign campaign, boolean success) {
		if (success) {
			Bundle command = new Bundle();
			command.putString("OVERLAY_LOAD_TYPE", OcmAction.SHOW_DDE_NOTIFICATION.name());
			// This uses the id given at construction, not the campaign passed to this method.
			command.putInt("CAMPAIGN_ID", campaignId);
			manager.onOverlayLoad(command);
		} else {
			Logger.log("overlay of campaign " + campaignId + " not loaded");
		}
	}
}
