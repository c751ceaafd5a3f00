package com.ixvozo.libzen.model.json.component;

import com.google.a.a.c;

public class PCAntivirusScanComponentStaticData {

	/**
	 * lastScanTime stays null until set, and scanRunning defaults to false.
	 */
	public String lastScanTime=null;
	@c(a=5)
	public boolean scanRunning;
}
