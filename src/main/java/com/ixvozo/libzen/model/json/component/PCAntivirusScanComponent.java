/*
 * Scan component with the fixed id "scans" that holds its static scan data.
 */
package com.ixvozo.libzen.model.json.component;

public class PCAntivirusScanComponent {
	
	final String id = "scans";
	public PCAntivirusScanComponentStaticData static_data;
}
