/*
 * On click, broadcasts an admin "go home" intent carrying the owning DeviceMessageView's device
 * id, after that view records an analytics event.
 */
package com.ixvozo.libzen.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class GoHomeClickListener implements android.view.View.OnClickListener {
	
	final DeviceMessageView owner;
	final Context context;
	
	GoHomeClickListener(DeviceMessageView owner, Context context){
		
		this.owner=owner;	
		this.context=context;
	}
	@Override
	public void onClick(View v) {
		Intent in = new Intent();

		in.setAction("com.ixvozo.zen.ZEN_ADMIN");
		in.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action",
				"com.ixvozo.zen.ZEN_ADMIN.gohome");
		// Read at click time, so an id set after the listener was built is the one sent.
		in.putExtra("device_id", owner.deviceId);
		owner.sendViewDeviceEvent();
		context.sendBroadcast(in);		
	}	
}
