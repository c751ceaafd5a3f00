/*
 * Status fields read from JSON; OneClick.setOnBoarding also writes isOnboarding.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

public class OneClick$StaticData {

	public boolean isOnboarding;
	public boolean isInstalled;
	public boolean isLicensed;
	public int state;
	public int severity;
	public boolean automaticMode;
	public String lastAnalysisTime;
	public String action;
}
