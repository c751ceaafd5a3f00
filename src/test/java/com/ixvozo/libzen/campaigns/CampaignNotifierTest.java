package com.ixvozo.libzen.campaigns;


import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.ads.ocm.OverlayActivity;
import com.ixvozo.toolkit.license.OcmCampaign;
import com.ixvozo.toolkit.license.OcmCampaigns;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CampaignNotifierTest {

	private AppHost host;

	@After
	public void stop() {
		host.stop();
	}

	/** A campaign whose overlay is shown at a time, for the licence types of the bitmask (1 free, 4 pro). */
	private static OcmCampaign timed(int id, int licenceTypes) {
		OcmCampaign campaign = new OcmCampaign();
		campaign.id = id;
		campaign.evt = "cal_dt_notif_top";
		campaign.isDdeEvent = true;
		campaign.dden_time = System.currentTimeMillis() + 1000 + 100 * id;
		campaign.overlay_uri = "https://offers.example/ocm/offer-" + id + ".html";
		campaign.lit = licenceTypes;
		return campaign;
	}

	@Test
	public void timedCampaignIsShownOnlyForTheLicenceTypesItNames() throws Exception {
		OcmCampaigns campaigns = new OcmCampaigns();
		campaigns.put(1, timed(1, 1));
		campaigns.put(2, timed(2, 4));
		OcmCampaigns.writeCampaignsToStorage(RuntimeEnvironment.getApplication(), campaigns, true);
		host = new AppHost();

		Thread.sleep(1500);
		host.fireDueAlarms();

		assertTrue(host.current() instanceof OverlayActivity);
		assertEquals(1, ((OcmCampaign) host.current().getIntent().getSerializableExtra("campaign")).id);
	}
}
