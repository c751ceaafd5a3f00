package com.ixvozo.toolkit.ads;

import android.os.SystemClock;
import android.view.View;

/**
 * A runnable used to post show requests to the ui.
 */
class ShowViewRunnable implements Runnable {
	final AdProvider provider;
	final View view;
	
	ShowViewRunnable(AdProvider provider, View view) {
		this.provider = provider;
		this.view = view;
	}
	
	@Override
	public void run() {
		// A provider hidden before this runs is left untouched, so a late post cannot reveal it.
		if (!provider.visible)
			return;
		
		view.setVisibility(View.VISIBLE);
		
		// update state
		provider.setState(true);

		// measure the time taken and reset it
		if (provider.shownTime != 0) {
			long currentTime = SystemClock.elapsedRealtime();
			long mili = currentTime - provider.shownTime;
			provider.shownTime = 0;
		}
	}
}
