package com.ixvozo.ui.general.components;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.ui.config.UiConfigPrefs;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.customviews.MoreAVGAppsWebView;
import com.ixvozo.ui.general.fragments.BaseUiFragment;

/**
 * The more-apps page: the web page the config names ("more_apps_url"), with a wait dialog until
 * it has loaded. Without a page or when it fails, the page is left with a message.
 */
public class MoreAppsFragment extends BaseUiFragment {

	static final String MORE_APPS_URL = "more_apps_url";

	DialogFragment dialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutResources.more_avg_apps, container, false);
		MoreAVGAppsWebView webView = (MoreAVGAppsWebView) view.findViewById(ViewIdResources.moreAppsWebView);
		IasDialogCallback callback = new IasDialogCallback(this);
		webView.setRequestLoginCallback(callback);
		String url = UiConfigPrefs.getPrefs(getActivity()).getString(MORE_APPS_URL, null);
		if (url == null) {
			view.post(new StateChangeRunnable(callback));
		} else {
			dialog = new WaitDialogFragment();
			dialog.show(getFragmentManager(), WaitDialogFragment.TAG);
			webView.loadAd(url, true);
		}
		return view;
	}

	@Override
	public int getTitleResId() {
		return StringResources.more_apps;
	}

	/**
	 * Reports a failed load to the callback.
	 */
	static class StateChangeRunnable implements Runnable {

		final IasDialogCallback callback;

		StateChangeRunnable(IasDialogCallback callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			callback.onStateChanged(true);
		}
	}
}
