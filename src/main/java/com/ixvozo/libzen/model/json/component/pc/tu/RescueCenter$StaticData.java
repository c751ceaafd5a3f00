/*
 * Install, license, severity, state and action fields read from JSON.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

public class RescueCenter$StaticData {

	public boolean isInstalled;
	public boolean isLicensed;
	public int severity;
	public int state;
	public String action;
}
