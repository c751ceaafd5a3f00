/*
 * Models the Android cleaner application, exposing four of its components by name and no grouped
 * view.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;

public class CleanerAndroidApp extends Application
{
	protected static final String id = "android_cleaner";

	/**
	 * Returns the static constant, which hides the inherited id field set to the same string by
	 * the constructor.
	 */
	@Override
	public String getId() 
	{
		return id;
	}
	
	// all the class specific fields of CleanerAndroidApp
	public CleanerAndroidApp$ComponentObj components;
	
	public CleanerAndroidApp()
	{
		super("android_cleaner");
	}
	
	@Override
	public HashMap<String, Component> getComponents()
	{
		
		// Needs components to be non-null, since the puts are not guarded; a missing component
		// shows up as a null value.
		HashMap<String,Component> result = new HashMap<String,Component>();

		result.put("cacheCleaner", this.components.cacheCleaner);
		result.put("historyCleaner", this.components.historyCleaner);
		result.put("cnmCleaner", this.components.cnmCleaner);
		result.put("cleanerFrequency", this.components.global);
		
		return result;
	}

	@Override
	public HashMap<String, Component> getGroupedComponents()
	{
		return null;
	}
}
