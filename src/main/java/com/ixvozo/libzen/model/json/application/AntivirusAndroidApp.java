/*
 * Models the Android antivirus application, built with the id android_AV, and exposes its
 * components as a name-keyed map for the shared Application logic such as percentage sums and
 * equality checks; it offers no grouped view.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.toolkit.logging.Logger;

import java.util.HashMap;

public class AntivirusAndroidApp extends Application
{
	protected static final String id = "android_AV";
	
	// all the class specific fields of AntivirusAndroidApp
	public AntivirusAndroidApp$ComponentObj components;
	
	public AntivirusAndroidApp()
	{
		super("android_AV");
	}
	
	@Override
	public HashMap<String, Component> getComponents()
	{
		
		// All puts run inside one try, so if components is null the first put throws, the
		// exception is logged, and an empty map is returned.
		HashMap<String,Component> result = new HashMap<String,Component>();
		try 
		{
			result.put("antiTheft",this.components.antitheft);
			result.put("appBackup",this.components.appBackup);
			result.put("appLocker",this.components.appLocker);
			result.put("callBlocker",this.components.callBlocker);
			result.put("battery",this.components.battery);
			result.put("dataUsage",this.components.dataUsage);
			result.put("smsScanner",this.components.smsScanner);
			result.put("storage",this.components.storage);
			result.put("threatScanner",this.components.threatScanner);
			result.put("webScanner",this.components.webScanner);
			result.put("taskKiller",this.components.taskKiller);
		}
		catch (Exception e) {
			Logger.debug("AntivirusAndroidApp->getComponents: " + e.getMessage());
		}

		return result;

	}

	/**
	 * Returns null rather than an empty map, so callers must check before iterating.
	 */
	@Override
	public HashMap<String, Component> getGroupedComponents()
	{
		return null;
	}
}
