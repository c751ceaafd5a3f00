/*
 * Models the PC antivirus application and derives summary views from its components.
 * getGroupedComponents folds the grouped components into per-group worst severity, warning count
 * and last state, wraps them with the license percentage in a ProxyPCComponent, and adds an app
 * status entry and an IDP entry. getComponents gives the flat map, and getProductID picks AV_FREE
 * for a free license. Helper readers log and swallow exceptions so missing data yields null or 0.
 */
package com.ixvozo.libzen.model.json.application;

import android.annotation.SuppressLint;

import com.ixvozo.libzen.catalog.FeatureType;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.RemoteAction;
import com.ixvozo.libzen.model.json.component.AppStatusComponent;
import com.ixvozo.libzen.model.json.component.Component;
import com.ixvozo.libzen.model.json.component.PCAntivirusComponent;
import com.ixvozo.libzen.model.json.component.ProxyPCComponent;
import com.ixvozo.libzen.model.json.component.pc.av.AntiSpam;
import com.ixvozo.libzen.model.json.component.pc.av.IDP;
import com.ixvozo.toolkit.logging.Logger;
import com.google.gson.annotations.Since;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AntivirusPCApp extends Application
{
	/**
	 * Static constant hiding the inherited id field; getProductID reads this value through the
	 * unqualified name.
	 */
	protected static final String id = "AV";
	
	// all the class specific fields of AntivirusPCApp
	public AntivirusPCApp$ComponentObj components;
	
	/**
	 * Gson only takes this field into account when the configured version is at least 2.0.
	 */
	@Since(2.0)
	public AntivirusPCApp$LocalData local_data;
	
	public AntivirusPCApp()
	{
		super("AV");
	}
	
	/**
	 * Collects fourteen fields in a fixed order and drops the null ones, so the list may be short
	 * or empty but holds no nulls. The order matters because the last component of a group sets
	 * that group's state.
	 */
	public ArrayList<PCAntivirusComponent> _getGroupedComponents()
	{

		// create list of all grouped components
		
		List<PCAntivirusComponent> componentList = new ArrayList<PCAntivirusComponent>();
		componentList.add(this.components.antispam);
		componentList.add(this.components.antispy);
		componentList.add(this.components.antivirus);
		componentList.add(this.components.ems);
		componentList.add(this.components.firewall);
		componentList.add(this.components.global);
		componentList.add(this.components.idp);
		componentList.add(this.components.linkScanner);
		componentList.add(this.components.networkScanner);
		componentList.add(this.components.rs);
		componentList.add(this.components.update);
		componentList.add(this.components.pcAnalyzer);
		componentList.add(this.components.antirootkit);
		componentList.add(this.components.quickTune);


		// remove null components
		ArrayList<PCAntivirusComponent> validComponents = new ArrayList<PCAntivirusComponent>();
		for(PCAntivirusComponent component : componentList)
		{
			if(component != null)
			{
				validComponents.add(component);
			}
		}
		return validComponents;

	}

	@SuppressLint("UseValueOf")
	@Override
	public HashMap<String, Component> getGroupedComponents()
	{
		HashMap<String,Component> pcComponents = new HashMap<String, Component>();
		// The three maps share group id keys: worst severity, number of WARNING or DANGER members,
		// and state of the last member seen.
		HashMap<FeatureType, RiskLevel> groupedComponent_severity = new HashMap<FeatureType, RiskLevel>();
		HashMap<FeatureType, Integer> groupedComponent_severitySum = new HashMap<FeatureType, Integer>();
		HashMap<FeatureType, Integer> groupedComponent_state = new HashMap<FeatureType, Integer>();

		// group calculations
		for(PCAntivirusComponent component : this._getGroupedComponents())
		{
			// get group id of this component
			FeatureType groupID = FeatureType.fromId(component.getGroupID());
			// initialize records if this is the first component of the group
			if (!groupedComponent_severity.containsKey(groupID))
			{
				// Starting at UNKNOWN lets the first member's severity replace it whenever that
				// severity ranks higher by RiskLevel.toValue.
				groupedComponent_severity.put(groupID,RiskLevel.UNKNOWN);
				groupedComponent_severitySum.put(groupID,0);
				groupedComponent_state.put(groupID,0);
			}
			
			// antispam with state 0 is rated by value 0 instead of its own severity
			RiskLevel severity = null;
			if(component instanceof AntiSpam)
			{
				// The state-0 case contributes only the level for value 0, both to the worst
				// severity and to the warning count.
				severity = ((AntiSpam)component).static_data.state == 0 ? RiskLevel.fromValue(0) : component.getSeverity();
			}
			else
			{
				severity = component.getSeverity();
			}

			// keep the most severe severity of the group
			if (RiskLevel.toValue(groupedComponent_severity.get(groupID)) < RiskLevel.toValue(severity))
			{
				groupedComponent_severity.put(groupID, severity);
			}
			
			// count warnings and dangers of the group
			switch (severity)
			{
			case WARNING:
			case DANGER:
				// A group whose members report WARNING and then DANGER ends with a count of 2; any
				// other severity leaves the count unchanged.
				groupedComponent_severitySum.put(groupID,groupedComponent_severitySum.get(groupID) + 1);
				break;
			}
			
			// Overwritten for each member, so the group keeps the state of its last member in
			// _getGroupedComponents order, not a combined state.
			groupedComponent_state.put(groupID, component.static_data.state);
		}
		
		// Stays 0 when license is missing or getPercentage throws; the exception is only logged.
		int licensePercentageLeft = 0;
		try {
			licensePercentageLeft = this.components.license.getPercentage();
		} catch (Exception e) {
			Logger.debug("AntivirusPCApp->getGroupedComponents: " + e.getMessage());
		}
		ProxyPCComponent antivirus = new ProxyPCComponent(groupedComponent_severity, groupedComponent_severitySum, groupedComponent_state, licensePercentageLeft );
		pcComponents.put("antivirus", antivirus);

		// The helpers return null or 0 on failure, so this entry is added even without scan,
		// update or result data.
		pcComponents.put("appStatus", new AppStatusComponent(getLastScanTime(), getLastUpdateTime(), getLastScanNumThreats()));

		// Falls back to a fresh IDP so the idp key never maps to null.
		pcComponents.put("idp", this.components.idp != null ? this.components.idp : new IDP());

		return pcComponents;
	}
	
	@Override
	public HashMap<String, Component> getComponents()
	{
		
		// One try covers all puts, so a null components is logged at error level and yields an
		// empty map; global and scans are not included.
		HashMap<String,Component> result = new HashMap<String,Component>();
		try 
		{
			result.put("antirootkit",this.components.antirootkit);
			result.put("antispam",this.components.antispam);
			result.put("antispy",this.components.antispy);
			result.put("antivirus",this.components.antivirus);
			result.put("ems",this.components.ems);
			result.put("firewall",this.components.firewall);
			result.put("idp",this.components.idp);
			result.put("license",this.components.license);
			result.put("linkscanner",this.components.linkScanner);
			result.put("netscanner",this.components.networkScanner);
			result.put("pcanalyzer",this.components.pcAnalyzer);
			result.put("residentshield", this.components.rs);
			result.put("update",this.components.update);
			result.put("quicktune", this.components.quickTune);
		}
		catch (Exception e) {
			Logger.error("AntivirusPCApp: " + e.getMessage());
		}

		return result;

	}
	
	private int getLastScanNumThreats()
	{
		// Walks every action result and keeps the threat count of the last one with id scan; with
		// none the count stays 0. A value Integer.valueOf rejects is logged and leaves the
		// previous count.
		int numThreatsInt = 0;
		try {
			List<RemoteAction.ActionResult> actionResults = getActionResults();
			for(RemoteAction.ActionResult action : actionResults) {
				if(action.id.equals("scan")) {
					try {
						numThreatsInt =  Integer.valueOf(action.params.threatsFound);
					} catch(NumberFormatException e) {
						Logger.debug("AntivirusPCApp->getLastScanNumThreats (action): " + e.getMessage());
					}
				}
			}
		} catch(Exception e) {
			Logger.debug("AntivirusPCApp->getLastScanNumThreats: " + e.getMessage());
		}
		
		return numThreatsInt;
	}
	
	private String getLastUpdateTime()
	{
		// Null when components, update or its static_data is missing, since the exception is
		// caught and logged.
		String lastUpdateTime = null;
		try {
			lastUpdateTime = components.update.static_data.lastUpdateTime;
		} catch(Exception e) {
			Logger.debug("AntivirusPCApp->getLastUpdateTime: " + e.getMessage());
		}
		
		return lastUpdateTime;
	}
	
	private String getLastScanTime()
	{
		String lastScanTime = null;
		try {
			lastScanTime = components.scans.static_data.lastScanTime;
		}catch(Exception e) {
			Logger.debug("AntivirusPCApp->getLastScanTime: " + e.getMessage());
		}
		
		return lastScanTime;
	}
	
	@Override
	public String getProductID() {
		
		// Example: a license whose isFree is true gives AV_FREE; a paid license keeps AV, as does
		// a missing one after the exception is logged.
		String productID = id;
		
		try {
			if(this.components.license.isFree()){
				productID = "AV_FREE";
			}
		}
		catch (Exception e) {
			Logger.debug("AntivirusPCApp->getProductID: " + e.getMessage());
			
		}
		
		return productID;
	}
}
