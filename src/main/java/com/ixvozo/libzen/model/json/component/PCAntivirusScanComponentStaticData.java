/*
 * Static scan data; Gson skips scanRunning when its version is below 5.
 */
package com.ixvozo.libzen.model.json.component;

import com.google.gson.annotations.Since;

public class PCAntivirusScanComponentStaticData {

	public String lastScanTime=null;
	@Since(5)
	public boolean scanRunning;
}
