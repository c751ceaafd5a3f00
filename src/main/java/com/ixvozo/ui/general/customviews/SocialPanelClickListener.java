/*
 * Routes taps on the panel's like, share and rate buttons, matched by view id, to the panel's
 * plusOne, share and rate methods; each is followed by one analytics event.
 */
package com.ixvozo.ui.general.customviews;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.ui.general.ViewIdResources;

class SocialPanelClickListener implements View.OnClickListener {
	
	final SocialPanelView panel;

	SocialPanelClickListener(SocialPanelView panel) {
		this.panel = panel;
	}

    /*
     * @param v the clicked button
     * Runs the action of the clicked button and reports the tap
     */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any other id is ignored, with no action and no event.
		if (id == ViewIdResources.buttonLike) {
			panel.plusOne();
			Analytics.trackEvent(panel.context, "Drawer", "Plus_one", "Tap", 0);
		} else if (id == ViewIdResources.buttonShare) {
			panel.share();
			Analytics.trackEvent(panel.context, "Drawer", "Share", "Tap", 0);
		} else if (id == ViewIdResources.buttonRate) {
			panel.rate();
			Analytics.trackEvent(panel.context, "Drawer", "Rate", "Tap", 0);
		}
	}
}
