/*
 * Handles two kinds of broadcast. After boot, it schedules a daily repeating alarm that sends a
 * broadcast back to this same receiver, but only if the user is logged in. Any other broadcast,
 * including that alarm, builds a ZenDataRequest from the stored user token and id. It then passes
 * that request, the key ZEN_DATA, 60000 ms and a ZenDataRequestListener holding this receiver to
 * the spice manager.
 */
package com.ixvozo.zen.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.requests.ZenDataRequest;
import com.ixvozo.zen.model.json.UserAuth;
import com.octo.android.robospice.JacksonGoogleHttpClientSpiceService;

import java.util.Calendar;

public class AlarmUpdateReceiver extends BroadcastReceiver{

	// RoboSpice manager that runs the update request
    com.octo.android.robospice.b_2 spiceManager = null;
    
    
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Only the boot action schedules the alarm; every other action, including the alarm
		// itself, falls to the request branch.
		if( Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
		{
			Log.d("AVGZEN", "AlarmUpdateReceiver: init the Alarm to update Zen Data");
						
			// If the user is not logged in at boot, no alarm is set, so no updates run until the
			// next boot.
			if(AVGZenApplication.getInstance().isLoggedIn()){
			
			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			
			// Targeting this class explicitly makes each alarm come back into onReceive with no
			// boot action, so it takes the request branch. The start time is now, so the first
			// request fires at once.
			Intent i = new Intent(context , AlarmUpdateReceiver.class);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i, 0);
			
			// call the alarm each day
			alarmManager.setRepeating(AlarmManager.RTC,  Calendar.getInstance().getTimeInMillis(),  AlarmManager.INTERVAL_DAY, pendingIntent);
		}
			
		}else
		{
			Log.d("AVGZEN", "AlarmUpdateReceiver: execute the request to update Zen Data");
			
			spiceManager = new com.octo.android.robospice.b_2(JacksonGoogleHttpClientSpiceService.class);
	        spiceManager.a(context.getApplicationContext());
	        
	    	// Token and id are read at each alarm, so the request uses whatever auth is current at
	    	// that moment.
	    	UserAuth auth = AVGZenApplication.getInstance().getUserAuth();
	    	
	    	Log.d("AVGZEN", "AlarmUpdateReceiver: user auth loaded");
	    	
	    	ZenDataRequest req = new ZenDataRequest(auth.token , auth.id);
	    	
	    	
	        spiceManager.b(String.class, "ZEN_DATA");
	        spiceManager.a(req, "ZEN_DATA", 60000L, new ZenDataRequestListener(this));
	        
		}
	}
}
