/*
 * Click handler that acts only when ZenSettings reports no logged-in user. It then starts the
 * login activity from the drawer's context and records an analytics tap; when a user is logged in,
 * it does nothing.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Intent;
import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.ui.general.activities.BaseLandingActivity;
import com.ixvozo.ui.general.components.ZENLoginActivity;

class ZenLoginClickListener implements View.OnClickListener {

    final ZenDrawer drawer;

    ZenLoginClickListener(ZenDrawer drawer) {
        this.drawer = drawer;
    }

    /*
     * @param v the clicked view
     * Opens the Login activity when no user is logged in
     */
    @Override
    public void onClick(View v) {
        // if logged out
        if (!ZenSettings.isLoggedIn(drawer.context)) {
            Intent loginIntent = ZENLoginActivity.createIntent(drawer.context, true, "origin_drawer");

            // Set before startActivity, so the static flag is already true when the login activity
            // starts.
            BaseLandingActivity.zenLoginStarted = true;
            drawer.context.startActivity(loginIntent);

            Analytics.trackEvent(drawer.context, "Drawer", "Login", "Tap", 0);
        }
    }
}
