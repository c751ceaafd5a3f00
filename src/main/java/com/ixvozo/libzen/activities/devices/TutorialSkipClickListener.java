/*
 * On a tap of skip, logs a Skip event with the current page, then ends the tutorial at once.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

class TutorialSkipClickListener implements View.OnClickListener {
	final TutorialFragment fragment;

	TutorialSkipClickListener(TutorialFragment tutorialFragment) {
		fragment = tutorialFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.trackPage("Onboarding", "Skip", fragment.page);

		fragment.finishTutorial();
	}
}
