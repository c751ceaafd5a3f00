package com.ixvozo.toolkit.ads.ocm;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.license.OcmCampaign;

import java.util.Arrays;

/**
 * The web view of a campaign's overlay page; it tells the callback whether the page loaded, and
 * runs the campaign's overlay events that the page links to.
 */
public class OverlayWebView extends WebView {

	public OverlayWebView(Context context) {
		super(context);
	}

	public void load(final OcmCampaign campaign, boolean forShow, final OverlayCallback callback) {
		setWebViewClient(new WebViewClient() {
			private boolean failed;

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				failed = true;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A link of the page to one of the campaign's overlay events (ovl_evt) has the
				// campaign manager run that event (command 3), e.g. ".../iab_subscribe" the purchase.
				String event = Uri.parse(url).getLastPathSegment();
				if (campaign.ovl_evt == null || !Arrays.asList(campaign.ovl_evt).contains(event)) {
					return false;
				}
				Bundle command = new Bundle();
				command.putString("PREFORM_APP_ACTION", event);
				command.putInt("BILLING_INDEX", campaign.id);
				EventReporter.report(getContext(), 27000, 3, command);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if (callback != null) {
					callback.onLoaded(campaign, !failed);
				}
			}
		});
		loadUrl(campaign.overlay_uri);
	}
}
