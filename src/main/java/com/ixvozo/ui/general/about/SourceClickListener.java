/*
 * Click handler for the source entry. It reads the fragment's browserAvailable flag at click time.
 * With no browser it shows a long toast, using the activity as context. Otherwise it records a
 * "Drawer" / "About_SOURCE" / "Tap" analytics event.
 */
package com.ixvozo.ui.general.about;

import android.view.View;
import android.widget.Toast;

import com.ixvozo.ui.general.StringResources;

class SourceClickListener implements View.OnClickListener {
	final AboutFragment fragment;

	SourceClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if (fragment.browserAvailable == false) {
			Toast.makeText(fragment.getActivity(),
					StringResources.browser_is_not_available_toast,
					Toast.LENGTH_LONG).show();

		} else {
			com.ixvozo.toolkit.analytics.Analytics.trackEvent(fragment.getActivity(),
					"Drawer",
					"About_SOURCE", "Tap",
					0);
		}
	}
}
