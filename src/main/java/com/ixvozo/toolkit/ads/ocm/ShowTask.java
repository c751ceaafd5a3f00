/*
 * Packs a show request into a Runnable, so the manager's show runs later with values fixed when
 * built.
 */
package com.ixvozo.toolkit.ads.ocm;

/**
 * Shows a campaign, by id or else by event.
 */
class ShowTask implements Runnable {

	private final OverlayCampaignManager manager;
	private final int campaignId;
	private final String event;

	ShowTask(OverlayCampaignManager manager, int campaignId, String event) {
		this.manager = manager;
		this.campaignId = campaignId;
		this.event = event;
	}

	@Override
	public void run() {
		// An id of 0 or more wins over the event; -1 picks by event.
		if (campaignId > -1) {
			manager.showCampaign(campaignId, true);
		} else {
			manager.showEvent(event);
		}
	}
}
