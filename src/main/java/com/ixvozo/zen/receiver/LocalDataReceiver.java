/*
 * Stores a report JSON string received by broadcast, then sends a ZEN_ADMIN intent asking for an
 * update. Without a valid license it does nothing.
 */
package com.ixvozo.zen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.e;

import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.data.DataStore;

public class LocalDataReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		// ignoring the message
		// if we're no longer under a valid login state.
		if(!AVGZenApplication.getInstance().hasValidLicense())
			return;
		
		Bundle args = intent.getExtras();
		// Intents without extras, or without a "report_json" extra, are ignored.
		if (args != null && args.containsKey("report_json")) {
			String reportJson = args.getString("report_json");
			// The report is saved before the update intent is sent.
			DataStore.getInstance().saveReport(reportJson);
			
			Intent msgIntent = new Intent();
			msgIntent.setAction("com.ixvozo.zen.ZEN_ADMIN");
			msgIntent.putExtra("com.ixvozo.zen.ZEN_ADMIN.extra_action", "com.ixvozo.zen.ZEN_ADMIN.value_update");
			
			e.a(context).a(msgIntent);
		}
	}

}
