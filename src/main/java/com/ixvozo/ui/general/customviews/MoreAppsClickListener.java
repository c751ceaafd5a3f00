/*
 * Click handler for the drawer's more-apps entry. When ServerUrls reports the device online, it
 * opens the more-apps fragment through the drawer and records an analytics tap; offline, it only
 * shows a long toast.
 */
package com.ixvozo.ui.general.customviews;

import android.view.View;
import android.widget.Toast;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.components.FragmentType;

class MoreAppsClickListener implements View.OnClickListener {
	
	final ZenDrawer drawer;

	MoreAppsClickListener(ZenDrawer drawer) {
		this.drawer = drawer;
	}

    /*
     * @param v the clicked view
     * If online, opens the "More apps" fragment; otherwise shows a message
     *
     */
	@Override
	public void onClick(View v) {
		if(ServerUrls.isOnline(drawer.context)){
			drawer.startFragment(FragmentType.MORE_APPS);
			Analytics.trackEvent(drawer.context, "Drawer", "More_apps", "Tap", 0);
		}
		else{
			// The offline case sends no analytics event.
			Toast.makeText(drawer.context.getApplicationContext(), StringResources.ias_alert_dialog_message, Toast.LENGTH_LONG).show();
		}
	}
}
