/*
 * Install, license, state, severity and action fields read from JSON.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

public class PCPerformance$StaticData {

	public boolean isInstalled;
	public boolean isLicensed;
	public int state;
	public int severity;
	public String action;
}
