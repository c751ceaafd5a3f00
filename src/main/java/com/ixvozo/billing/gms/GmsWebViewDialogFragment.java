/*
 * Shows one URL in a WebView inside a dialog, for popups of the purchase template. getInstance
 * stores the URL in the fragment arguments. onCreate dismisses the dialog when that URL is
 * missing, and onCreateView sets up the WebView and loads the URL. PopupWebViewClient reads the
 * package-visible webview field to reveal the page once loading finishes. The page script can call
 * back through the object registered as "AV". onResume and onConfigurationChanged both resize the
 * window, so its width follows the current orientation.
 */
package com.ixvozo.billing.gms;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import com.ixvozo.billing.ResourceIds;
import com.ixvozo.billing.ResourceLayouts;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.components.WaitDialogFragment;

/**
 * the dialog fragment that shows a url in a web view, used for popups of the purchase template
 * 
 */
public class GmsWebViewDialogFragment extends WaitDialogFragment {
	/**
	 * Bundle key for the URL; keeping the URL in the arguments lets a recreated fragment read it
	 * again.
	 */
	private static final String M_URL = "url";

	public static final String TAG = "GmsWebViewDialogFragment";

	/**
	 * Package-visible so PopupWebViewClient can show it after loading; it stays null until
	 * onCreateView runs.
	 */
	WebView webview;

	/**
	 * Gets a new instance of this dialog fragment
	 * 
	 * @param url
	 *            the url of the template to present
	 * @return a new instance of this dialog fragment
	 */
	public static GmsWebViewDialogFragment getInstance(String url) {
		GmsWebViewDialogFragment f = new GmsWebViewDialogFragment();

		Bundle args = new Bundle();
		args.putString(M_URL, url);
		f.setArguments(args);

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A null arguments bundle and an empty URL string both count as missing, and the dialog is
		// then dismissed without state-loss checks.
		if (getArguments() == null
				|| TextUtils.isEmpty(getArguments().getString(M_URL))) {
			Logger.error("url not found");
			dismissAllowingStateLoss();
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Window features have to be requested before the dialog's content is set, so this call
		// comes ahead of inflation.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		View view = inflater.inflate(ResourceLayouts.gms_activity, container,
				false);

		webview = (WebView) view.findViewById(ResourceIds.webView);

		// setLayerType exists only from API 11, so older devices keep the default layer and
		// background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// software layer with a transparent background
			webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			webview.setBackgroundColor(Color.argb(0, 0, 0, 0));
		}
		webview.setVerticalScrollBarEnabled(false);
		webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webview.setWebViewClient(new PopupWebViewClient(this));
		webview.getSettings().setJavaScriptEnabled(true);
		// Page script reaches PopupWebInterface under the name "AV", which works only because
		// JavaScript is enabled on the line above.
		webview.addJavascriptInterface(new PopupWebInterface(this), "AV");
		webview.loadUrl(getArguments().getString(M_URL));

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@SuppressLint("InlinedApi")
	private int getMatchParentCompat() {
		// Both constants mean fill the parent; the check only picks the name that exists on the
		// running version.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			return ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			return ViewGroup.LayoutParams.FILL_PARENT;
		}
	}
	
	private void resizeDialog(boolean isLandscape) {
		Point size = DialogSizeHelper.getDialogSize(getActivity(), isLandscape);
		// Width comes from DialogSizeHelper for the given orientation, while height always fills
		// the parent.
		getDialog().getWindow().setLayout(size.x, getMatchParentCompat());
	}

	@Override
	public void onResume() {
		super.onResume();
		resizeDialog(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		resizeDialog(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
		
	}
}
