/*
 * Web view client for the billing page. It keeps same-origin navigation inside the web view and
 * opens other links in outside apps. Once a page loads, it either shows the activity's error text
 * or feeds the configuration to the page. A load error closes the activity after a connectivity
 * toast.
 */
package com.ixvozo.billing.app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.ixvozo.billing.R;
import com.ixvozo.toolkit.logging.Logger;

class BillingWebViewClient extends WebViewClient {
	final AvgBillingActivity activity;
	
	BillingWebViewClient(final AvgBillingActivity act)  {
		activity = act;
	}

	/**
	 * Always returns true, so the web view never loads a link on its own.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (isSameOrigin(view.getUrl(), url)) {
			view.loadUrl(url);
			return true;
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
			Logger.error(e);
		}
		return true;
	}

	/**
	 * Origins match on scheme and host, ignoring case, and on port; Uri.getPort gives -1 when no
	 * port is written, so an explicit :443 and an implied one count as different.
	 */
	private static boolean isSameOrigin(String currentUrl, String targetUrl) {
		if (currentUrl == null || targetUrl == null) {
			return false;
		}
		Uri current = Uri.parse(currentUrl);
		Uri target = Uri.parse(targetUrl);
		String scheme = current.getScheme();
		String host = current.getHost();
		return scheme != null && host != null
				&& scheme.equalsIgnoreCase(target.getScheme())
				&& host.equalsIgnoreCase(target.getHost())
				&& current.getPort() == target.getPort();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (activity.webView == null || view == null) {
			return;
		}
		activity.loadingView.setVisibility(View.GONE);
		// see if the page was not found
		String title = view.getTitle();
		// A title containing 404 is treated as a missing page.
		if (title != null && title.contains("404")) {
			activity.webView.setVisibility(View.GONE);
			activity.findViewById(R.id.errorText).setVisibility(View.VISIBLE);

			// clear webView cache
			activity.webAppInterface.dumpCache();
		} else {
			// configJson is inserted as a JavaScript object literal argument to the page's
			// buildUI.
			view.loadUrl("javascript:buildUI(" + activity.configJson + ")");
			activity.webView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		Logger.error("failed to load url: " + failingUrl
				+ ", got error code: " + errorCode);
		super.onReceivedError(view, errorCode, description, failingUrl);
		Toast.makeText(activity.getApplicationContext(),
				activity.getString(R.string.billing_check_connectivity),
				Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	public void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		super.onReceivedSslError(view, handler, error);
	}
}
