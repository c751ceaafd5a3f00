/*
 * Updates a ZenDrawer's login fields from a broadcast and refreshes it. Any extras mean logged in,
 * and no extras mean logged out and not joined, which leaves the old name and state in place.
 */
package com.ixvozo.ui.general.customviews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.zen.ZenSettings;

class ZenStateReceiver extends BroadcastReceiver {

	final ZenDrawer drawer;

	ZenStateReceiver(ZenDrawer zenDrawer) {
		this.drawer = zenDrawer;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// refresh zen state
		Bundle b = intent.getExtras();
		if (b != null) {
			drawer.loggedIn = true;
			// parseBoolean yields false for a missing value or for any text other than "true" in
			// any case; both joined fields take the same value.
			drawer.joinedNetwork = drawer.joined = Boolean.parseBoolean(b.getString("extra_joined"));
			// The name is read from the joined key or the plain key, matching the flag just
			// parsed.
			drawer.loginName = b.getString(drawer.joined ? "joined_login_name" : "login_name");
			drawer.zenState = ZenSettings.getZenState(context);
		} else {
			drawer.loggedIn = false;
			drawer.joinedNetwork = drawer.joined = false;
		}
		drawer.refreshDrawer(false);
	}
}
