/*
 * Models the VPN application, built with the id VPN, whose only component is global, returned
 * under that key; it offers no grouped view.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.Component;

import java.util.HashMap;

public class HMAApp extends Application {
	
protected static final String id = "VPN";

	public HMAApp$ComponentObj components;
	
	public HMAApp()
	{
		super("VPN");
	}
	
	
	@Override
	public HashMap<String, Component> getComponents()
	{
		
		HashMap<String,Component> result = new HashMap<String,Component>();
		
		result.put("global", this.components.global);
		
		return result;

	}

	@Override
	public HashMap<String, Component> getGroupedComponents()
	{
		return null;
	}
	

}
