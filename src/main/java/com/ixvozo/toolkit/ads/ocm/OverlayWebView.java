package com.ixvozo.toolkit.ads.ocm;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvozo.toolkit.license.OcmCampaign;

/**
 * The web view of a campaign's overlay page; it tells the callback whether the page loaded.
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
			public void onPageFinished(WebView view, String url) {
				if (callback != null) {
					callback.onLoaded(campaign, !failed);
				}
			}
		});
		loadUrl(campaign.overlay_uri);
	}
}
