/*
 * Schedules a repeating broadcast alarm for network updates, but only when the
 * "send_update_notification" UI config flag is true and no alarm with this action and request code
 * is already pending. The method returns false only when no AlarmManager is available; a disabled
 * flag or an existing alarm both still return true.
 */
package com.ixvozo.libzen.appsupport;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.config.UiConfigPrefs;

public class NetworkUpdateAlarm {

	
	public static boolean scheduleNetworkUpdateAlarm(Context context) 
	{
		boolean isAlarmReady = true;
		// Looks up without creating anything. PendingIntent matching ignores extras, so this finds
		// the alarm registered below with the same action and request code 1066.
		boolean isAlarmExists = (PendingIntent.getBroadcast(context, 1066, new Intent("com.ixvozo.zen.alarms.ALARM"), PendingIntent.FLAG_NO_CREATE) != null);
		
		Logger.debug("setNetworkUpdateAlarm: kill switch -> " + UiConfigPrefs.getBoolean(context, "send_update_notification", false));
		if(UiConfigPrefs.getBoolean(context, "send_update_notification", false))
		{
			if(!isAlarmExists)
			{
				Logger.debug("Alarm isn't defined yet.");
				
				AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				
				if (am == null) 
				{
					isAlarmReady = false;
					Logger.error("AlarmManager is not supported.");
				} 
				else 
				{
					Intent networkUpdateAlarm = new Intent("com.ixvozo.zen.alarms.ALARM");
					networkUpdateAlarm.putExtra("EXTRA_ALARM", "NETWORK_UPDATE");
		
				 	PendingIntent pendingIntent = PendingIntent.getBroadcast(context,1066,networkUpdateAlarm,0);
	
				 	// First in half an hour, then every 1000*60*60*24 = 86,400,000 ms, which is one day.
				 	am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000 * 60 * 30, 1000 * 60 * 60 * 24, pendingIntent);
				}
			}
			else
			{
				Logger.debug("Alarm is already defined.");
			}
		}

		return isAlarmReady;
	}
	
}
