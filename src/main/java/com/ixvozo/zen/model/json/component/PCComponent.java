/*
 * Base for PC components whose severity arrives as a string: getState maps that string to a
 * Severity, and getIndex turns the Severity into a badge count. Subclasses call both when building
 * items and may override getIndex.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.common.Severity;

public abstract class PCComponent extends Component {
	
	public static class StaticData {
		public String state;
		
		public String severity;
	
		public String automaticMode;
		
		public String isOnboarding = "";
		
		public String lastAnalysisTime;
	}
	
	public StaticData static_data;
	
	public String getSeverity() {
		return static_data.severity;
	}
	
	protected Severity getState() {
		// "10" maps to WARNING and "20" to DANGER. Null or any other text, such as "30", counts as
		// SAFE.
		if (getSeverity() != null && 0 == getSeverity().compareTo("10")) {
			return Severity.WARNING;
		}
		else if (getSeverity() != null && 0 == getSeverity().compareTo("20")) {
			return Severity.DANGER;
		}
		else {
			return Severity.SAFE;
		}
	}
	
	protected int getIndex() {
		int index = 1;
		if (getState() == Severity.SAFE) {
			// if all is ok, the index is 0
			index = 0;
		}
		return index;
	}
}
