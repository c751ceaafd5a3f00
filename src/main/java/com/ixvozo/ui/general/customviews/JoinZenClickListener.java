package com.ixvozo.ui.general.customviews;

import android.view.Gravity;
import android.view.View;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.ui.general.components.FragmentType;

class JoinZenClickListener implements View.OnClickListener {
	
	final ZenDrawer drawer;

	JoinZenClickListener(ZenDrawer drawer) {
		this.drawer = drawer;
	}

    /*
     * @param v the clicked view
     * Opens the network or join fragment, reports the tap and closes the drawer
     */
	@Override
	public void onClick(View v) {
		// The fragment is chosen from the drawer's joinedNetwork field, while the analytics label
		// reads ZenSettings at click time.
		drawer.startFragment(drawer.joinedNetwork ? FragmentType.NETWORK
				: FragmentType.JOIN);
		Analytics.trackEvent(drawer.context, "Zen",
				"Join_zen_link", ZenSettings.isJoinedNetwork(drawer.context) ? "Joined_network"
						: "Enter_token", 0);
		// The drawer closes only after the fragment has been started.
		drawer.closeDrawer(Gravity.START);
	}
}
