/*
 * Click handler that asks the drawer to refresh its status with the arguments true, true, false.
 */
package com.ixvozo.ui.general.customviews;

import android.view.View;

class StatusRefreshClickListener implements View.OnClickListener {
	
	final ZenDrawer drawer;

	StatusRefreshClickListener(ZenDrawer drawer) {
		this.drawer = drawer;
	}

	@Override
	public void onClick(View v) {
		drawer.refreshStatus(true, true, false);
	}
}
