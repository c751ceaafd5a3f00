/*
 * Parses and stores the full Zen JSON off the main thread, then has the list screen reload its
 * devices if the screen is still alive and empty. It follows DeviceJsonParseTask, but saves
 * through saveRemoteZenData.
 */
package com.ixvozo.libzen.task;

import android.os.AsyncTask;

import com.ixvozo.libzen.activities.DeviceListView;
import com.ixvozo.libzen.catalog.ZenDataManager;
import com.ixvozo.toolkit.logging.Logger;

import java.lang.ref.WeakReference;

/**
 * Asynchronous task to parse and save the Zen JSON.
 *
 */
public class ZenJsonParseTask extends AsyncTask <Void,Void,Boolean> {
	
    private WeakReference<DeviceListView> activityRef;
	
	private String jsonData;
	
	public ZenJsonParseTask(String json, DeviceListView activity) {
		jsonData = json;
		activityRef = new WeakReference<DeviceListView>(activity);
	}

    @Override
    protected Boolean doInBackground(Void... params) {
    	Logger.debug("ZENADMIN: ZenJsonParseTask->doInBackground");

		try {
	    	if (jsonData != null) {
	    		// The save result is returned. A null JSON or an exception gives FALSE, which
	    		// onPostExecute does not look at.
	    		return ZenDataManager.getInstance().saveRemoteZenData(jsonData);
	    	}				
		} catch (Exception ex) {
    		Logger.error("ZenJsonParseTask: "+ex.getMessage());
		}
        return Boolean.FALSE;
    }
    
    @Override
    protected void onPostExecute(Boolean result) {
    	Logger.debug("ZENADMIN: ZenJsonParseTask->onPostExecute");
    	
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
