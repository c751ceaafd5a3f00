/*
 * Holds installer status fields read from JSON; a Gson configured below version 1.0 skips
 * fmwIntegrated.
 */
package com.ixvozo.libzen.model.json.component.pc.installer;

import com.google.gson.annotations.Since;

public class Setup$StaticData {
	public boolean isUserInteraction;
	public int result;
	public String action;
	public boolean isFramework;
	public float progress;
	public int state;
	public String applicationId;
	@Since(1.0) public boolean fmwIntegrated;
}
