/*
 * Local data of the tune-up application: app name and executable path.
 */
package com.ixvozo.libzen.model.json.application;

import com.google.gson.annotations.Since;

public class TuneupPCAppLocalData {

	@Since(1)
	String appName;
	
	public String pathToExe;
}
