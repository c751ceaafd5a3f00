/*
 * An activity that reads a serialized campaign from its intent and shows its overlay page in an
 * OverlayWebView, finishing at once when there is no campaign or overlay URI.
 */
package com.ixvozo.toolkit.ads.ocm;

import android.app.Activity;
import android.os.Bundle;

import com.ixvozo.toolkit.license.OcmCampaign;

/**
 * Shows a campaign's overlay page (extras "campaign" and "LOAD_FOR_SHOW").
 */
public class OverlayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		OcmCampaign campaign = (OcmCampaign) getIntent().getSerializableExtra("campaign");
		if (campaign == null || campaign.overlay_uri == null) {
			finish();
			return;
		}
		OverlayWebView view = new OverlayWebView(this);
		setContentView(view);
		// LOAD_FOR_SHOW defaults to false when the extra is absent.
		view.load(campaign, getIntent().getBooleanExtra("LOAD_FOR_SHOW", false), null);
	}
}
