package com.ixvozo.ui.general.customviews;

import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.ui.general.components.ZenAppLauncher;

class ZenNetworkClickListener implements View.OnClickListener {
	
	final ZenDrawer drawer;

	ZenNetworkClickListener(ZenDrawer drawer) {
		this.drawer = drawer;
	}

    /*  
	 * @param v the clicked view
     * Opens the Zen app, or its download page, and reports the tap
	 */
	@Override
	public void onClick(View v) {
		// Opens first, then reports. The label is decided after opening: "Open_zen" if the app is
		// installed, else "Download_page".
		ZenAppLauncher.open(drawer.context, LicenseManager.getLicense(), "ZenDrawer");
		Analytics.trackEvent(drawer.context, "Zen", "Zen_Network",
				ZenAppLauncher.isInstalled(drawer.context) ? "Open_zen"
						: "Download_page", 0);
	}
}
