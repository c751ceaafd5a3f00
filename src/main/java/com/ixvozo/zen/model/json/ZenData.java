/*
 * Top-level data with an id, an email and a device list, plus an id-to-device map built on demand.
 * processDevices runs each device's action processing.
 */
package com.ixvozo.zen.model.json;

import com.ixvozo.toolkit.logging.ToolkitLog;

import java.util.HashMap;
import java.util.List;

public class ZenData implements Cloneable
{
	public String id;
	public CloudData cloud_data;
	public List<Device> devices;
	public HashMap<String, Device> hashDevices = null;
	
	public static class CloudData
	{
		public String email;
	}
	
	public HashMap<String, Device> getHashDevices()
	{
		// The map is built on the first call and then cached, so later changes to devices do not
		// show until hashDevices is reset to null.
		if (hashDevices == null)
		{
			hashDevices = new HashMap<String, Device>();
			for (Device device : devices)
			{
				hashDevices.put(device.id, device);
			}
		}
		
		return hashDevices;
	}
	
	public ZenData copy()
	{
		ZenData zenDataClone = null;
		try
		{
			// Object.clone makes a shallow copy, so the clone shares the devices list, cloud_data
			// and any built hashDevices map with this object.
			zenDataClone = (ZenData) this.clone();
		}
		catch (CloneNotSupportedException e)
		{
			ToolkitLog.error("cloneZenData: clone ZenData object fails");
		}
		
		return zenDataClone;
	}
	
	public void processDevices()
	{
		for (Device device : devices)
		{
			device.processActions();
		}		
	}
	
	public String toString()
	{
		return id;
	}
}
