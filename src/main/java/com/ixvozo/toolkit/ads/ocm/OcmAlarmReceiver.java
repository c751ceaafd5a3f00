package com.ixvozo.toolkit.ads.ocm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.EventReporter;

/**
 * Hands the campaign manager's alarms to it (27000): a campaign's preload or show (command 0), the
 * stopped purchase (command 5, source 2) and the bad apk (command 7, action 20).
 */
public class OcmAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle extras = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
		OcmAction action = OcmAction.valueOf(extras.getString("ALARM_TYPE"));
		switch (action) {
		case BUY_PROCESS_STOPPED_ALARM:
			extras.putInt("REPORT_UPGRADE_PROCESS_SOURCE", 2);
			EventReporter.report(context, 27000, 5, extras);
			break;
		case BAD_APK_DETECTED_ALARM:
			extras.putInt("report_bad_apk_detected_action", 20);
			EventReporter.report(context, 27000, 7, extras);
			break;
		default:
			extras.putString("OVERLAY_LOAD_TYPE", action.name());
			EventReporter.report(context, 27000, 0, extras);
			break;
		}
	}
}
