/*
 * Reacts to the switch in SwitchComponentLayout: only a change to checked, while the owner's
 * status is possible and a callback is present, asks the callback to show the invitation, passing
 * the owner's ids and the switch itself.
 */
package com.ixvozo.libzen.widgets;

import android.widget.CompoundButton;

import com.ixvozo.libzen.catalog.RequestState;

class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final SwitchComponentLayout owner;
	
	SwitchCheckedListener(SwitchComponentLayout owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked && owner.status == RequestState.possible && owner.callback != null) {
			owner.callback.showInvitationWithSwitch(owner.deviceId, owner.appId, owner.actionId, owner.switchView);
		}
	}
	
}
