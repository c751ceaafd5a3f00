/*
 * Parses and stores one device JSON off the main thread, then asks the list screen to load its
 * devices. The screen is held only weakly, so a pending task does not keep a closed screen alive.
 * doInBackground does the save and onPostExecute, on the main thread, triggers the reload.
 */
package com.ixvozo.libzen.task;

import android.os.AsyncTask;

import com.ixvozo.libzen.activities.DeviceListView;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.toolkit.logging.Logger;

import java.lang.ref.WeakReference;

/**
 * Asynchronous task to parse and save a device JSON.
 *
 */
public class DeviceJsonParseTask extends AsyncTask <Void,Void,Boolean> {
	
    /**
     * get() returns null once the screen has been collected, which onPostExecute checks before
     * every use.
     */
    private WeakReference<DeviceListView> activityRef;
	
	private String deviceJson;
	
	public DeviceJsonParseTask(String deviceJson, DeviceListView activity) {
		this.deviceJson = deviceJson;
		activityRef = new WeakReference<DeviceListView>(activity);
	}

    @Override
    protected Boolean doInBackground(Void... params) {
    	Logger.debug("ZENADMIN: GetDeviceJsonParseTask->doInBackground");

    	try {
	    	if (deviceJson != null) {
	    		// The save result becomes the task result; a null JSON or any exception ends at
	    		// FALSE instead.
	    		return ZenDataManager.getInstance().saveRemoteDevice(deviceJson);
	    	}
    	} catch (Exception ex) {
    		Logger.error("GetDeviceJsonParseTask: "+ex.getMessage());
    	}
        return Boolean.FALSE;
    }
    
    @Override
    protected void onPostExecute(Boolean result) {
    	Logger.debug("ZENADMIN: GetDeviceJsonParseTask->onPostExecute");
    	
    	try {
    		// Reloads the list only while the view is still empty, whatever the save result
    		// was.
    		if ((activityRef.get() != null) && (activityRef.get().isEmpty())) {
    			activityRef.get().loadDevices();
    		}
    	} catch (Exception ex) {
    		Logger.error(ex);
    	}
    }
}
