/*
 * Handles a tap on the action bar messages control. It records an analytics event, then opens the
 * messages screen if the devices fragment reports notifications. Otherwise it shows a short
 * no-notifications toast, unless the fragment is disconnected.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;
import android.widget.Toast;

import com.ixvozo.libzen.ConnectionState;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.exceptions.FragmentLoadException;

/**
 * Opens the messages screen from the action bar, or tells the user that there are no notifications.
 * 
 */
class MessagesClickListener implements View.OnClickListener {

	final DevicesFragment fragment;

	MessagesClickListener(DevicesFragment devicesFragment) {
		this.fragment = devicesFragment;
	}

	@Override
	public void onClick(View v) {

		Analytics.trackEvent(this.fragment.getActivity(), "Actionbar", "Messages", "Tap", null);

		// A totalLevel above zero counts as having messages. Zero or a negative value falls
		// through to the toast branch.
		if (this.fragment.totalLevel > 0) {
			try {
				this.fragment.showFragment(new MessagesFragment());
			} catch (FragmentLoadException e) {
				Logger.error("Notifications: cannot load the messages fragment");
				Logger.logException(e);
			}
		} else {
			// When disconnected nothing is shown, so the tap gives no feedback at all.
			if(this.fragment.connectionState != ConnectionState.disconnected)
				Toast.makeText(this.fragment.getActivity(), this.fragment.getString(StringResources.msg_no_notifications), Toast.LENGTH_SHORT).show();
		}
	}
}
