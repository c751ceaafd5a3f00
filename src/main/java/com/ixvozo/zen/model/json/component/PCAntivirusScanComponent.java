/*
 * Holds only the deserialized last scan time, which stays null when the input does not supply it.
 */
package com.ixvozo.zen.model.json.component;

public class PCAntivirusScanComponent {
	
	public static class StaticData {
		
		public String lastScanTime = null;
	}

	public StaticData static_data;
}
