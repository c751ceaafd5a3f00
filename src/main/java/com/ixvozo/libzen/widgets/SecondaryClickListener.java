/*
 * Forwards a click on ActionButtonLayout's cancel button to hideInvitation, reading the owner's
 * ids only when clicked, and does nothing without a listener.
 */
package com.ixvozo.libzen.widgets;

import android.view.View;

class SecondaryClickListener implements View.OnClickListener {
	
	final ActionButtonLayout owner;
	
	SecondaryClickListener(ActionButtonLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(owner.actionListener != null) {
			owner.actionListener.hideInvitation(owner.deviceId, owner.appId, owner.actionId);
		}
	}
}
