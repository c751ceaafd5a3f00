/*
 * Models a macOS antivirus application with three deserialized components, each turning its
 * static_data state code into badge items, plus date items where a timestamp exists. getComponents
 * passes realtimeProtection through unchanged. It folds the scan time and the virus-definition
 * update time into one MACThreatScanner under the key "scans". Every component and its static_data
 * must be present before getComponents or getItems runs, since these paths dereference them
 * without null checks.
 */
package com.ixvozo.zen.model.json.application;

import com.ixvozo.zen.constants.Severity;
import com.ixvozo.zen.model.json.component.Component;
import com.ixvozo.zen.model.json.component.MACThreatScanner;
import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.model.json.component.item.DateComponentItem;

import java.util.HashMap;

public class AntivirusMacApp extends Application {
	public static class ComponentObj {
		static public class RealTimeProtection extends Component {
			static public class StaticData {
				public int state;
			}

			public StaticData static_data;

			final String id = "realtimeProtection";

			/**
			 * State 2 maps to index 0 with SAFE, and any other value gives index 1 with DANGER, so
			 * the badge index and severity always move together.
			 */
			private int realtimeProtectionIndex() {
				return static_data.state == 2 ? 0 : 1;
			}

			private Severity realtimeProtectionState() {
				return static_data.state==2 ? Severity.SAFE : Severity.DANGER;
			}

			@Override
			public HashMap<String, ComponentItem> getItems() {
				HashMap<String, ComponentItem> result = new HashMap<String, ComponentItem>();
				result.put("realtimeProtectionState", new BadgeComponentItem(
						realtimeProtectionState(), realtimeProtectionIndex()));
				return result;
			}
		}

		static public class Scans extends Component {

			static public class StaticData {
				public String lastScanTime;
				public int state;
			}

			public StaticData static_data;

			final String id = "scans";

			private int entireScannedIndex() {
				return 0;
			}

			/**
			 * Only state 1 counts as SAFE, and other states are UNKNOWN rather than DANGER. The
			 * badge index stays 0 whatever the state.
			 */
			private Severity entireScannedState() {
				return static_data.state==1 ? Severity.SAFE : Severity.UNKNOWN;
			}
			

			@Override
			public HashMap<String, ComponentItem> getItems() {
				HashMap<String, ComponentItem> result = new HashMap<String, ComponentItem>();
				result.put("entireScannedState", new BadgeComponentItem(
						entireScannedState(), entireScannedIndex()));
				result.put("lastScanTimeDate", new DateComponentItem("LastScanTimeDate", static_data.lastScanTime));
				return result;
			}

		}

		static public class Update extends Component {

			static public class StaticData {
				public String virusDefinitionUpdateTime;
				public int virusDefinitionState;
			}

			public StaticData static_data;

			final String id = "update";

			/**
			 * virusDefinitionState 1 gives index 0 and SAFE, and any other value gives index 1 and
			 * DANGER. This mirrors the real-time protection mapping but keys on 1 instead of 2.
			 */
			private int virusDefinitionMacIndex() {
				return static_data.virusDefinitionState==1 ? 0 : 1;
			}

			private Severity virusDefinitionMacState() {
				return static_data.virusDefinitionState==1 ? Severity.SAFE : Severity.DANGER;
			}

			@Override
			public HashMap<String, ComponentItem> getItems() {
				HashMap<String, ComponentItem> result = new HashMap<String, ComponentItem>();
				result.put("virusDefinitionMacState", new BadgeComponentItem(
						virusDefinitionMacState(),
						virusDefinitionMacIndex()));
				result.put("lastVirusDbUpdateDate", new DateComponentItem("LastVirusDbUpdateDate", static_data.virusDefinitionUpdateTime));
				return result;
			}
		}

		public RealTimeProtection realtimeProtection;
		public Scans scans;
		public Update update;
		
		
	}

	protected static final String id = "mac_AV";
	public ComponentObj components;

	public AntivirusMacApp() {
		super(id);
	}

	@Override
	public HashMap<String, Component> getComponents() {
		HashMap<String, Component> result = new HashMap<String, Component>();

		result.put("realtimeProtection", components.realtimeProtection);
		
		// Scans and Update are not returned themselves. A fresh MACThreatScanner is built on each
		// call and copies only their two timestamps, so their state codes never reach this map.
		MACThreatScanner p = new MACThreatScanner();
		p.static_data = new MACThreatScanner.StaticData();
		p.static_data.lastScanDate = components.scans.static_data.lastScanTime;
		p.static_data.lastVirusDefUpdate = components.update.static_data.virusDefinitionUpdateTime;
		result.put("scans", p);

		return result;
	}
	

	/**
	 * Returns the static "mac_AV", the same value the constructor passed to the base class.
	 */
	@Override
	public String getId() {
		return id;
	}
}
