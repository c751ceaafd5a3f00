/*
 * Packs a preload request into a Runnable whose values, fixed when built, are read once in run.
 */
package com.ixvozo.toolkit.ads.ocm;

/**
 * Preloads a campaign, by id or else by event.
 */
class PreLoadTask implements Runnable {

	private final OverlayCampaignManager manager;
	private final int campaignId;
	private final String event;

	PreLoadTask(OverlayCampaignManager manager, int campaignId, String event) {
		this.manager = manager;
		this.campaignId = campaignId;
		this.event = event;
	}

	@Override
	public void run() {
		// An id of 0 or more wins over the event; -1 picks by event.
		if (campaignId > -1) {
			manager.preloadCampaign(campaignId, true);
		} else {
			manager.preloadEvent(event);
		}
	}
}
