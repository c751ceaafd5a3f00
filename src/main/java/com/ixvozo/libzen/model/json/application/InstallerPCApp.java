/*
 * Models the installer application with id installer. getComponents always returns an empty map,
 * so setup is never exposed through it and the inherited percentage sum comes to 0.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;

public class InstallerPCApp extends Application
{
	protected static final String id = "installer";
	
	public InstallerPCApp$ComponentObj components;
	
	public InstallerPCApp()
	{
		super("installer");
	}

	@Override
	public HashMap<String, Component> getComponents()
	{

		HashMap<String,Component> result = new HashMap<String,Component>();
		
		return result;

	}

	@Override
	public HashMap<String, Component> getGroupedComponents()
	{
		return null;
	}
}
