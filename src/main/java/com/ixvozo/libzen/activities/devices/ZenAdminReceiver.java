/*
 * Dispatches admin broadcasts to the BaseFragment that owns the receiver, choosing a handler by
 * the action extra. Intents without extras or without that key are ignored, and unrecognised
 * actions do nothing. The fragment registers this receiver only while it is resumed.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.logging.Logger;

/**
 * Handles the incoming notification broadcasts from the ZEN_ADMIN broadcaster
 *
 */
class ZenAdminReceiver extends BroadcastReceiver {
	
	final BaseFragment fragment;
	
	ZenAdminReceiver(BaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.trace();
		// getExtras is checked for null first, so the containsKey call is never made on null.
		if (intent.getExtras() == null || !intent.getExtras().containsKey("com.ixvozo.zen.ZEN_ADMIN.extra_action")) {
			return;
		}
		
		Bundle arguments = intent.getExtras();
		String action = arguments.getString("com.ixvozo.zen.ZEN_ADMIN.extra_action");
		Logger.debug("zenAdminReceiver->onReceive: action is " + action);
		
		if (action.equals("com.ixvozo.zen.ZEN_ADMIN.value_update")) {
			fragment.onUpdate();
		} else if (action.equals("com.ixvozo.zen.ZEN_ADMIN.value_resource")) {
			fragment.onResource();
		} else if (action.equals("com.ixvozo.zen.ZEN_ADMIN.value_completed")) {
			// Only the completed and go-home handlers receive the whole extras bundle.
			fragment.onCompleted(arguments);
		} else if (action.equals("com.ixvozo.zen.ZEN_ADMIN.value_logout")) {
			fragment.onLogout();
		} else if (action.equals("com.ixvozo.zen.ZEN_ADMIN.sharing")) {
			fragment.handleSharingAction();
		} else if (action.equals("com.ixvozo.zen.ZEN_ADMIN.gohome")) {
			fragment.onGoHome(arguments);
		}
		
		
	}
	

}
