/*
 * Models a PC antivirus application whose many deserialized components are condensed into three
 * entries. The first is a ProxyPCComponent holding each group's highest severity and threat count
 * plus the license percentage. The second is an AppStatusComponent built from the last scan time,
 * the last update time and the threat count of the last scan result, and the third is the IDP
 * component. Missing pieces are handled by catching NullPointerException or by substituting
 * defaults, but the components object itself must be non-null. getProductID reports a separate id
 * when the license is free.
 */
package com.ixvozo.zen.model.json.application;

import android.annotation.SuppressLint;

import com.ixvozo.zen.constants.ComponentGroup;
import com.ixvozo.zen.constants.Severity;
import com.ixvozo.zen.model.json.RemoteAction.ActionResult;
import com.ixvozo.zen.model.json.component.AppStatusComponent;
import com.ixvozo.zen.model.json.component.Component;
import com.ixvozo.zen.model.json.component.Firewall;
import com.ixvozo.zen.model.json.component.IDP;
import com.ixvozo.zen.model.json.component.License;
import com.ixvozo.zen.model.json.component.PCAntivirusComponent;
import com.ixvozo.zen.model.json.component.PCAntivirusScanComponent;
import com.ixvozo.zen.model.json.component.ProxyPCComponent;

import java.util.ArrayList;
import java.util.HashMap;

public class AntivirusPCApp extends Application {

	public static class ComponentObj {

		public PCAntivirusComponent linkScanner;
		public PCAntivirusComponent antispam;
		public PCAntivirusScanComponent scans;
		public PCAntivirusComponent networkScanner;
		public PCAntivirusComponent antispy;
		public PCAntivirusComponent antivirus;
		public PCAntivirusComponent ems;
		public PCAntivirusComponent pcAnalyzer;
		public PCAntivirusComponent rs;
		public Firewall firewall;
		public PCAntivirusComponent antirootkit;
		public PCAntivirusComponent global;
		public License license;
		public IDP idp;
		public PCAntivirusComponent quickTune;
		public PCAntivirusComponent update;

		/**
		 * Collects fourteen of the components into one list, leaving out scans and license, and
		 * drops nulls so callers can iterate without checks. Firewall and IDP go into the same
		 * list, so they are PCAntivirusComponent subtypes. The list follows the order of the adds
		 * below, not field order.
		 */
		public ArrayList<PCAntivirusComponent> getGroupedComponents() {

			ArrayList<PCAntivirusComponent> comps = new ArrayList<PCAntivirusComponent>();
			comps.add(antispam);
			comps.add(antispy);
			comps.add(antivirus);
			comps.add(ems);
			comps.add(firewall);
			comps.add(global);
			comps.add(idp);
			comps.add(linkScanner);
			comps.add(networkScanner);
			comps.add(rs);
			comps.add(update);
			comps.add(pcAnalyzer);
			comps.add(antirootkit);
			comps.add(quickTune);

			ArrayList<PCAntivirusComponent> result = new ArrayList<PCAntivirusComponent>();
			for (PCAntivirusComponent c : comps) {
				if (c != null)
					result.add(c);
			}
			return result;
		}
	}

	public static class Global {

	}

	public static class Update {

	}

	protected static final String id = "AV";
	public ComponentObj components;

	public AntivirusPCApp() {
		super(id);
	}

	@Override
	@SuppressLint("UseValueOf")
	public HashMap<String, Component> getComponents() {
		HashMap<String, Component> result = new HashMap<String, Component>();

		HashMap<ComponentGroup, Severity> group_severity = new HashMap<ComponentGroup, Severity>();
		HashMap<ComponentGroup, Integer> group_num_of_threats = new HashMap<ComponentGroup, Integer>();
		// Each component is bucketed by the ComponentGroup of its group id. A group's first member
		// seeds it with UNKNOWN severity and zero threats, so the later get calls never see a
		// missing key.
		for (PCAntivirusComponent c : components.getGroupedComponents()) {
			ComponentGroup id = ComponentGroup.fromGroupId(c.getGroupID());
			if (!group_severity.containsKey(id)) {
				group_severity.put(id, Severity.UNKNOWN);
				group_num_of_threats.put(id, new Integer(0));
			}
			Integer severity = c.getSeverity();
			// Keeps the highest severity per group by comparing the stored Severity's level with
			// the component's raw number. When the number is larger, it is converted back to a
			// Severity through its string form.
			if (Severity.toLevel(group_severity.get(id)) < severity) {
				group_severity.put(id, Severity.fromString(String.valueOf(severity)));
			}
			// Only severities 10 and 20 add to the group's threat count, so three members with 10,
			// 20 and some other value give a count of 2.
			switch (severity) {
				case 10 :
				case 20 :
					group_num_of_threats.put(id, group_num_of_threats.get(id) + 1);
					break;
			}
		}
		int percentage = 0;
		// A missing license leaves the percentage at 0.
		try {
			percentage = components.license.getPercentage();
		} catch (NullPointerException e) {
		}

		result.put("antivirus", new ProxyPCComponent(group_severity, group_num_of_threats, percentage));

		result.put("appStatus", new AppStatusComponent(getLastScanTime(), getLastUpdateTime(), getLastScanNumThreats()));
		// A fresh empty IDP stands in when the JSON has none, so the idp key never maps to null.
		result.put("idp", components.idp != null ? components.idp : new IDP());

		return result;
	}

	private String getLastScanTime() {
		String result = null;
		try {
			result = components.scans.static_data.lastScanTime;
		} catch (NullPointerException e) {
		}
		return result;
	}

	private String getLastUpdateTime() {
		String result = null;
		try {
			result = components.update.static_data.lastUpdateTime;
		} catch (NullPointerException e) {
		}
		return result;
	}

	/**
	 * Walks every action result and keeps the threatsFound of the last one whose id is "scan", so
	 * results scan(3), update, scan(5) yield 5. A null along the way stops the walk and returns
	 * the count reached so far, and no scan result gives 0.
	 */
	private int getLastScanNumThreats() {
		int result = 0;
		try {
			for (ActionResult actionResult : actions.getActionResults()) {
				result = actionResult.id.equals("scan") ? new Integer(actionResult.params.threatsFound) : result;
			}
		} catch (NullPointerException e) {
		}
		return result;
	}

	/**
	 * Reports "AV_FREE" for a free license and otherwise "AV", including when the license is
	 * missing.
	 */
	@Override
	public String getProductID() {
		String result = id;
		try {
			result = components.license.isFree() ? "AV_FREE" : result;
		} catch (NullPointerException e) {

		}
		return result;
	}

}
