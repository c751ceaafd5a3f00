/*
 * Static data shared by PC components; PCComponent reads only severity.
 */
package com.ixvozo.libzen.model.json.component;

public class PCComponentStaticData {

	public int state;
	public boolean automaticMode;
	public boolean isOnboarding;
	public String lastAnalysisTime;
	public int severity;
}
