/*
 * Click handler for the privacy entry. It reads the fragment's browserAvailable flag at click
 * time. If no browser was found it shows a long toast, using the application context. Otherwise it
 * records a "Drawer" / "About_PP" / "Tap" analytics event.
 */
package com.ixvozo.ui.general.about;

import android.view.View;
import android.widget.Toast;

import com.ixvozo.ui.general.StringResources;

class PrivacyClickListener implements View.OnClickListener {
	final AboutFragment fragment;

	PrivacyClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.browserAvailable == false) {
			Toast.makeText(fragment.getActivity().getApplicationContext(),
					StringResources.browser_is_not_available_toast,
					Toast.LENGTH_LONG).show();
		} else {
			com.ixvozo.toolkit.analytics.Analytics.trackEvent(fragment.getActivity(),
					"Drawer",
					"About_PP",
					"Tap", 0);
		}
	}
}
