/*
 * Click handler that acts only while a user is logged in. It shows a ZenAppDialog under the tag
 * LogoutDialog and records an analytics tap; when logged out, it does nothing.
 */
package com.ixvozo.ui.general.customviews;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.ui.general.activities.BaseLandingActivity;

class ZenLogoutClickListener implements View.OnClickListener {
	
	final ZenDrawer drawer;

	ZenLogoutClickListener(ZenDrawer drawer) {
		this.drawer = drawer;
	}

    /*
     * @param v the clicked view
     * Shows the logout dialog when a user is logged in
     */
	@Override
	public void onClick(View v) {
		if (ZenSettings.isLoggedIn(drawer.context)) {
			// Showing the dialog needs a support FragmentManager. Any other context only logs an
			// error, yet the tap is still tracked.
			if (drawer.context instanceof FragmentActivity) {
				ZenAppDialog zenAppDialogHelper = new ZenAppDialog();
				// A landing activity shows the dialog through its own showDialogFragment; other
				// activities call show directly.
				if (drawer.context instanceof BaseLandingActivity) {
					((BaseLandingActivity) drawer.context).showDialogFragment(zenAppDialogHelper, "LogoutDialog");
				} else {
					zenAppDialogHelper.show(((FragmentActivity) drawer.context).getSupportFragmentManager(), "LogoutDialog");
				}
			} else {
				Logger.log("Error: Activity must extends FragmentActivity in order to show dialog");
			}

			Analytics.trackEvent(drawer.context, "Drawer", "Logout", "Tap", 0);
		}
	}
}
