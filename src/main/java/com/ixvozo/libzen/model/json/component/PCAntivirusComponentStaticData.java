/*
 * Static antivirus data read by Gson; lastUpdateTime is skipped below version 3 and updateRunning
 * below version 5.
 */
package com.ixvozo.libzen.model.json.component;

import com.google.gson.annotations.Since;

public class PCAntivirusComponentStaticData {
	
	public boolean isInstalled;
	public boolean isLicensed;
	
	@Since(3)
	public String lastUpdateTime;
	
	public int state;
	public String action="";
	
	@Since(5)
	public boolean updateRunning;
	
	public int severity;
	public int groupID;
}
