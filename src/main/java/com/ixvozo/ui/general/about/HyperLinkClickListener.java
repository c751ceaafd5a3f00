/*
 * Click listener tied to one external link. A click reports an analytics event made from that
 * link's category, action and label, with value 0, using the fragment's activity as context.
 */
package com.ixvozo.ui.general.about;

import android.view.View;

class HyperLinkClickListener implements View.OnClickListener {

	final AboutFragment fragment;
	final AboutFragment.ExternalHyperLinkData link;

	HyperLinkClickListener(AboutFragment aboutFragment, AboutFragment.ExternalHyperLinkData externalHyperLinkData) {
		fragment = aboutFragment;
		link = externalHyperLinkData;
	}

	@Override
	public void onClick(View view) {
		com.ixvozo.toolkit.analytics.Analytics.trackEvent(fragment.getActivity(),
				link.category, link.action, link.label, 0);
	}
}
