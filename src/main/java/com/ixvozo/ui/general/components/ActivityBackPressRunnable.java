/*
 * Runnable that triggers the back-press handling of the activity given at construction each time
 * it runs.
 */
package com.ixvozo.ui.general.components;

import android.app.Activity;

class ActivityBackPressRunnable implements Runnable {
	final ZenLoginFragment target;
	final Activity activity;

	ActivityBackPressRunnable(ZenLoginFragment target, Activity activity) {
		this.target = target;
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.onBackPressed();
	}
}
