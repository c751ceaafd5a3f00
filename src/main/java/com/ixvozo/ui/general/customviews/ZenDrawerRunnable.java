/*
 * Runnable that calls the drawer's updateUi each time it runs.
 */
package com.ixvozo.ui.general.customviews;

class ZenDrawerRunnable implements Runnable {
	
	final ZenDrawer drawer;

	ZenDrawerRunnable(ZenDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	public void run() {
		drawer.updateUi();
	}
}
