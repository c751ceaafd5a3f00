package com.ixvozo.toolkit.ads;

import android.view.View;

/**
 * A click listener set on the custom ad view; clicks are not handled.
 */
class CustomAdClickListener implements View.OnClickListener {

	final CustomAdProvider provider;
	
	CustomAdClickListener(CustomAdProvider provider) {
		this.provider = provider;
	}

	/**
	 * Clicks do nothing here; no click is reported for this provider.
	 */
	@Override
	public void onClick(View v) {
	}
}
