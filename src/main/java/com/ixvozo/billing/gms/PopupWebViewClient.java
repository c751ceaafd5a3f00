/*
 * Keeps every link inside the dialog's WebView and, when a page finishes, shows the WebView and
 * hides the loading view.
 */
package com.ixvozo.billing.gms;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvozo.billing.ResourceIds;

/**
 * a web view client that defines what to do after a page has finished loading
 * 
 */
class PopupWebViewClient extends WebViewClient {
	final GmsWebViewDialogFragment fragment;

	PopupWebViewClient(GmsWebViewDialogFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation in this view instead of handing
		// it to another app.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Skips the update if the page finishes after the fragment's view or WebView is gone.
		if (fragment.getView() != null && fragment.webview != null) {
			fragment.webview.setVisibility(View.VISIBLE);
			fragment.getView().findViewById(ResourceIds.loadingView).setVisibility(View.GONE);
		}
	}
	
}
