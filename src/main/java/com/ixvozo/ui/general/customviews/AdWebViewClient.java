/*
 * Tracks each page load of the ad web view and publishes the result on the view's shared fields
 * pageLoaded and adLoaded and through its login callback. The loadFailed flag is cleared when a
 * load starts, set by an error and read when the page finishes, so an error between start and
 * finish holds back the success report. Store links are taken over rather than loaded in the page.
 */
package com.ixvozo.ui.general.customviews;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvozo.toolkit.logging.Logger;

/**
 * Reports the page's state to the view's callback (false once loaded, true on an error) and opens
 * app links: an installed app is launched, any other goes to the store.
 */
class AdWebViewClient extends WebViewClient {

	final MoreAVGAppsWebView view;

	/**
	 * Set by onReceivedError and cleared by onPageStarted. The WebView still calls onPageFinished
	 * after an error, and this flag lets that call skip the success report.
	 */
	private boolean loadFailed;

	AdWebViewClient(MoreAVGAppsWebView view) {
		this.view = view;
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		loadFailed = false;
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		// Marked loaded even when the load failed; only adLoaded and the callback depend on
		// success.
		view.pageLoaded = true;
		if (loadFailed) {
			return;
		}
		view.adLoaded = true;
		if (view.loginCallback != null) {
			view.loginCallback.onStateChanged(false);
		}
	}

	@Override
	public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
		loadFailed = true;
		view.adLoaded = false;
		if (view.loginCallback != null) {
			view.loginCallback.onStateChanged(true);
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		Uri uri = Uri.parse(url);
		String packageName = uri.getQueryParameter("id");
		// Only a market: URL with an id parameter is taken over; returning false lets the WebView
		// load any other URL itself.
		if (!"market".equals(uri.getScheme()) || packageName == null) {
			return false;
		}
		if (view.isPackageInstalled(packageName)) {
			view.launchPackage(packageName);
		} else {
			try {
				view.context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			} catch (ActivityNotFoundException e) {
				Logger.error("AdWebViewClient: no store app");
			}
		}
		// True tells the WebView the link was handled, so it never tries to load the market: URL,
		// even when no store app was found.
		return true;
	}
}
