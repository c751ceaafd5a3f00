/*
 * On a tap of the next button, logs a Next event for the current page, then advances the tutorial.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

class TutorialNextClickListener implements View.OnClickListener {
	final TutorialFragment fragment;

	TutorialNextClickListener(TutorialFragment tutorialFragment) {
		fragment = tutorialFragment;
	}

	@Override
	public void onClick(View view) {
		fragment.trackPage("Onboarding", "Next", fragment.page);

		fragment.nextPage();
	}
}
