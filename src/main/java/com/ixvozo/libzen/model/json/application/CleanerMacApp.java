/*
 * Models the macOS cleaner application, mapping its disk cleaner and duplicate finder by name and
 * offering no grouped view.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;

public class CleanerMacApp extends Application
{
	
	protected static final String id = "mac_cleaner";
	
	@Override
	public String getId() 
	{
		return id;
	}
	
	
	public CleanerMacApp$ComponentObj components;
	
	public CleanerMacApp()
	{
		super("mac_cleaner");
	}


	@Override
	public HashMap<String, Component> getComponents()
	{
		
		// Needs components to be non-null; a missing component appears as a null value under its
		// key.
		HashMap<String,Component> result = new HashMap<String, Component>();
		result.put("diskCleaner", this.components.diskCleaner);
		result.put("duplicateFinder", this.components.duplicateFinder);
		
		return result;

	}


	@Override
	public HashMap<String, Component> getGroupedComponents()
	{
		return null;
	}
}
