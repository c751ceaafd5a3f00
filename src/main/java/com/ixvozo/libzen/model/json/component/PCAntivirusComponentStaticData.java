package com.ixvozo.libzen.model.json.component;

import com.google.a.a.c;

public class PCAntivirusComponentStaticData {
	
	public boolean isInstalled;
	public boolean isLicensed;
	
	@c(a=3)
	public String lastUpdateTime;
	
	public int state;
	/**
	 * action defaults to an empty string; lastUpdateTime stays null until set.
	 */
	public String action="";
	
	@c(a=5)
	public boolean updateRunning;
	
	public int severity;
	public int groupID;
}
