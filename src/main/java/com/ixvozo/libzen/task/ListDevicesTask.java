/*
 * Loads the device list off the main thread and hands it to the list screen, but only if the
 * screen still exists and is still empty. The screen is held weakly so the task cannot keep it
 * alive.
 */
package com.ixvozo.libzen.task;

import android.os.AsyncTask;

import com.ixvozo.libzen.activities.DeviceListView;
import com.ixvozo.libzen.overview.DeviceOverview;
import com.ixvozo.libzen.state.DeviceState;
import com.ixvozo.toolkit.logging.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Asynchronous task to get the devices list.
 *
 */
public class ListDevicesTask extends AsyncTask <Void,Void,List<DeviceState>> {
	
    private WeakReference<DeviceListView> activityRef;
	
	public ListDevicesTask(DeviceListView activity) {
		activityRef = new WeakReference<DeviceListView>(activity);
	}

    @Override
    protected List<DeviceState> doInBackground(Void... params) {
    	List<DeviceState> result;
    	Logger.debug("ZENADMIN: GetListDevicesTask->doInBackground");

    	try {
		    result = DeviceOverview.getDevices();
    	} catch (Exception ex) {
    		Logger.error("GetListDevicesTask: "+ex.getMessage());
    		// An empty list replaces a failed load, so onDevicesLoaded is still called on failure.
    		result = new ArrayList<DeviceState>();
    	}

        return result;
    }
    
    @Override
    protected void onPostExecute(List<DeviceState> result) {
    	Logger.debug("ZENADMIN: GetListDevicesTask->onPostExecute");
    	
    	try {
    		// A screen that already shows devices keeps them, and this result is dropped.
    		if ((activityRef.get() != null) && ( activityRef.get().isEmpty())) {
    			activityRef.get().onDevicesLoaded(result);
    		}
    	} catch (Exception ex) {
    		Logger.error(ex);
    	}
    }
}
