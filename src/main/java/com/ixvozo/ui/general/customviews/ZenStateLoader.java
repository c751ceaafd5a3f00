/*
 * Reads the login, join, network and state values from ZenSettings in the background into the
 * drawer's fields, then refreshes the drawer in onPostExecute. loginName is read only when logged
 * in, so an earlier name stays after logout.
 */
package com.ixvozo.ui.general.customviews;

import android.os.AsyncTask;

import com.ixvozo.toolkit.zen.ZenSettings;

class ZenStateLoader extends AsyncTask<Void, Void, Void> {

	final ZenDrawer drawer;

	ZenStateLoader(ZenDrawer zenDrawer) {
		this.drawer = zenDrawer;
	}

	@Override
	protected Void doInBackground(Void... params) {

		drawer.loggedIn = ZenSettings.isLoggedIn(drawer.context);
		drawer.joined = ZenSettings.isJoined(drawer.context);
		drawer.joinedNetwork = ZenSettings.isJoinedNetwork(drawer.context);
		if (drawer.loggedIn)
			drawer.loginName = ZenSettings.getLoginName(drawer.context);

		drawer.zenState = ZenSettings.getZenState(drawer.context);
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		drawer.refreshDrawer(false);
	}

}
