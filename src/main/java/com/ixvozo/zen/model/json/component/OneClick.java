/*
 * Produces one badge for the one-click component from the severity and index inherited from
 * PCComponent and a percentage computed from the inherited static_data. static_data must be set
 * before getItems, getOnBoarding or setOnBoarding is called.
 */
package com.ixvozo.zen.model.json.component;

import com.ixvozo.zen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.zen.model.json.component.item.ComponentItem;
import com.ixvozo.zen.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;

public class OneClick extends PCComponent {
	
	public static class StaticData {
		
		public String isOnboarding;
		
		public String action;
		
		public String lastAnalysisTime;
		
		public String isInstalled;
		
		public String state;
		
		public String severity;
		
		public String automaticMode;
	}

	final String id = "oneclick";

	public HashMap<String, ComponentItem> getItems() {

		HashMap<String, ComponentItem> map =
			new HashMap<String, ComponentItem>();
		
		map.put("oneClickState", 
				new BadgeComponentItem(
						getState(),
						getIndex(),
						this.oneClickPercentage()
					)
				);
	
		return map;
	}

	public Object getOnBoarding() {
		return (Object) static_data.isOnboarding;
	}

	public int oneClickPercentage() {
		// The checks run in order. A state of "100" gives 50, and a null isOnboarding leaves 0.
		// Otherwise, onboarding in state "10" or "40", or non-onboarding automatic mode with a
		// state from 11 to 99, gives 0. A non-numeric state makes Integer.valueOf throw.
		int percentage = 0;
		
		if (0 == static_data.state.compareTo("100")) {
			percentage = 50;
		}
		else if (null != static_data.isOnboarding) {
			if (static_data.isOnboarding.equals("true") &&
				(0 == static_data.state.compareTo("10") || 0 == static_data.state.compareTo("40"))) {
				percentage = 0;
			}
			else if (!static_data.isOnboarding.equals("true") &&
					 static_data.automaticMode.equals("true") &&
					 (Integer.valueOf(static_data.state) > 10) &&
					 (Integer.valueOf(static_data.state) < 100)) {
				percentage = 0;
			}
			else {
				// In every other case the percentage is the number of whole weeks since the last
				// analysis, so 20 days gives 20 / 7 = 2. A time that cannot be parsed leaves 0.
				Date lastAnalysis = DateUtils.parseDate(static_data.lastAnalysisTime);
				if (null != lastAnalysis) {
					long distance = DateUtils.daysBetween(lastAnalysis, new Date());

					percentage = (int) (distance / 7);
				}				
			}
		}
		
		return percentage;
	}
	
	public void setOnBoarding(String value) {
		static_data.isOnboarding = value;
	}
}
