/*
 * Models the macOS antivirus application and turns its raw components into a two-entry map:
 * real-time protection passed through, and a MACThreatScanner built from the scan and update
 * timestamps.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.mac.av.MACThreatScanner;

import java.util.HashMap;

public class AntivirusMacApp extends Application
{
	
	protected static final String id = "mac_AV";
	
	/**
	 * Returns the static constant, which hides the inherited id field; the constructor stores the
	 * same string there.
	 */
	@Override
	public String getId() 
	{
		return id;
	}

	public AntivirusMacApp$ComponentObj components;
	
	public AntivirusMacApp()
	{
		super("mac_AV");
	}
	
	@Override
	public HashMap<String, Component> getComponents()
	{
		
		HashMap<String,Component> result = new HashMap<String, Component>();
		
		result.put("realtimeProtection", this.components.realtimeProtection);
		
		// Needs components, scans, update and their static_data to be set, as nothing here guards
		// against null; the built scanner carries only these two dates.
		MACThreatScanner threatScanner = new MACThreatScanner();
		threatScanner.static_data = new MACThreatScanner.StaticData();
		threatScanner.static_data.lastScanDate = this.components.scans.static_data.lastScanTime;
		threatScanner.static_data.lastVirusDefUpdate = this.components.update.static_data.virusDefinitionUpdateTime;
		result.put("scans",threatScanner);
		
		
		
		return result;

	}

	@Override
	public HashMap<String, Component> getGroupedComponents()
	{
		return null;
	}
}
