/*
 * Builds an intent for AntiTheftRequestService that carries both device ids, the action and the
 * optional PIN, shout message and uaid, then starts the service through the application context.
 * If a service with that class name is already running, it is stopped first so the new intent
 * starts a fresh run. The shorter start overloads pass null for the extras they leave out, and
 * stop() reuses the last intent built.
 */
package com.ixvozo.libzen.client;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.ixvozo.libzen.antitheft.DeviceAction;
import com.ixvozo.libzen.services.AntiTheftRequestService;

import java.util.List;

/**
 * Starts the anti-theft request service for a device action.
 */
public class AntiTheftServiceLauncher {

	private Context 			context;
	private String 				deviceIdZen;
	private String 				deviceId;
	/**
	 * Kept from the latest start call so that stop() can address the service.
	 */
	private Intent 				serviceIntent;
		
	public AntiTheftServiceLauncher(Context context, String deviceIdZen, String deviceId) {
		this.context		= context;
		this.deviceIdZen	= deviceIdZen;
		this.deviceId		= deviceId;
	}

	public void start(DeviceAction action, String unlockCode, String shoutMessage, boolean isUaToken, String uuid) {
		serviceIntent = new Intent(context, AntiTheftRequestService.class);
		serviceIntent.putExtra("EXTRA_DEVICE_ID", deviceId);
		serviceIntent.putExtra("EXTRA_DEVICE_ID_ZEN", deviceIdZen);
		serviceIntent.putExtra("EXTRA_IS_UA_TOKEN", isUaToken);
		serviceIntent.putExtra("EXTRA_PIN", unlockCode);
		serviceIntent.putExtra("EXTRA_MSG", shoutMessage);
		serviceIntent.putExtra("EXTRA_UAID", uuid);
		serviceIntent.putExtra("EXTRA_ACTION", action);
		// restart the service if it is already running
		if (isServiceRunning()) {
			context.stopService(serviceIntent);
		}
		context.getApplicationContext().startService(serviceIntent);
	}

    public void start(DeviceAction action, boolean isUaToken) {
        this.start(action, null, null, isUaToken, null);
    }


    public void start(DeviceAction action, String unlockCode, String shoutMessage, boolean isUaToken) {
        this.start(action, unlockCode, shoutMessage, isUaToken, null);
    }

	public void stop() {
		context.stopService(serviceIntent);
	}
	
	private boolean isServiceRunning() {
		boolean result = false;
    	// The match is by the fully qualified class name as a string, so it has to stay in step
    	// with the service class; Integer.MAX_VALUE asks for every running service.
    	final String serviceClassName = "com.ixvozo.libzen.services.AntiTheftRequestService";
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        
        for (ActivityManager.RunningServiceInfo service : services) {
            if (serviceClassName.equals(service.service.getClassName())) {
            	result = true;
            	break;
            }
        }		
        
        return(result);
	}
}
