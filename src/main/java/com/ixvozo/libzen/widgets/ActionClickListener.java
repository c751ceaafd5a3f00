/*
 * Forwards a click on ActionButtonLayout's action control to showInvitation, reading the owner's
 * ids only when clicked.
 */
package com.ixvozo.libzen.widgets;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	
	final ActionButtonLayout owner;
	
	ActionClickListener(ActionButtonLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if(owner.actionListener != null) {
			owner.actionListener.showInvitation(owner.deviceId, owner.appId, owner.actionId);
		}
	}
}
