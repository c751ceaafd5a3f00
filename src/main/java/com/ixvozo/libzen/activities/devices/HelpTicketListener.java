/*
 * Receives support ticket results for the help screen: a failed ticket shows a short error toast,
 * and a finished ticket dismisses the wait dialog opened by Contact us.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.Context;
import android.widget.Toast;

import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.support.TicketReceiver;

class HelpTicketListener  extends TicketReceiver {
	final HelpFragment owner;

	HelpTicketListener(HelpFragment owner) {
		this.owner = owner;
	}

	@Override
	protected void onTicketFailed(Context context) {
		Toast.makeText(owner.getActivity(), owner.getString(StringResources.help_fails_ticket), Toast.LENGTH_SHORT).show();
	}
	
	@Override
	protected void onTicketDone(Context context) {
		owner.dismissWaitDialog();
	}
}
