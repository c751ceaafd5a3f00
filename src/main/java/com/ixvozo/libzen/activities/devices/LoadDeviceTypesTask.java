/*
 * Looks up, in the background, the device types offered for one platform in the repository's table
 * keyed by platform name. It then passes them to the edit fragment, which builds the type rows.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.AsyncTask;

import com.ixvozo.libzen.catalog.DeviceType;
import com.ixvozo.libzen.catalog.Platform2;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.toolkit.logging.Logger;

import java.util.ArrayList;
import java.util.List;

class LoadDeviceTypesTask extends AsyncTask<Void, Void, List<DeviceType>> {
	
	final EditDeviceFragment owner;
	private Platform2 deviceType = null;
	
	public LoadDeviceTypesTask(EditDeviceFragment owner, Platform2 deviceType) {
		super();
		this.owner = owner;
		this.deviceType = deviceType;
	}
	
	@Override
	protected List<DeviceType> doInBackground(Void... params) {
		
		List<DeviceType> results;
        
        try {
        	
        	// A null platform, a platform missing from the table, or any exception during the
        	// lookup each produce an empty list, so the fragment gets no rows.
        	if (deviceType != null && ZenRepository.getInstance().deviceTypes.containsKey(deviceType.name())) {
        		// The repository's own list is returned; showDeviceTypes copies its entries.
        		results = ZenRepository.getInstance().deviceTypes.get(deviceType.name());
                
        	} else {
        		results = new ArrayList<DeviceType>();
        	}
            
        } catch (Exception e) {
        	Logger.error("LoadDeviceTypesTask: " + e.getMessage());
        	results = new ArrayList<DeviceType>();
        }
        
        return results;
	}
	
	@Override
	protected void onPostExecute(List<DeviceType> result) {
	    onDeviceTypesLoaded(result);
	}
	
	/**
	 * Loading device types finished
	 * @param result loaded device types
	 */
	protected void onDeviceTypesLoaded(List<DeviceType> result) {

		// The fragment may be detached by the time the task finishes; in that case the results are
		// dropped and only logged.
		if (owner.isAdded()) {
	    	owner.showDeviceTypes(result);
	    	
	    } else {
	    	Logger.error("EditFragment -> LoadDeviceTypesTask: no added.");
	    }
	}
}
