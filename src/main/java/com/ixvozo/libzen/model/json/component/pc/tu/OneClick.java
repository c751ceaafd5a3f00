/*
 * Builds the one-click badge and its messages from static data inherited from PCComponent, plus a
 * threat counter held only in this object. getItems always yields one badge joining the parent's
 * state and index with an age-based percentage. getMessages yields a badge only for state 10
 * (WARNING) or 20 (DANGER), with index 1.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

import com.ixvozo.libzen.appsupport.DateUtils;
import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.libzen.model.json.component.PCComponent;
import com.ixvozo.libzen.model.json.component.item.BadgeComponentItem;
import com.ixvozo.libzen.model.json.component.item.ComponentItem;

import java.util.Date;
import java.util.HashMap;

public class OneClick extends PCComponent {

	/**
	 * Set and read only through the accessors below; neither getItems nor getMessages uses it.
	 */
	private int numThreats;

	public OneClick() {
		this.numThreats = 0;
	};

	final String id = "oneclick";

	@Override
	public HashMap<String, ComponentItem> getItems()
	{
		HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();
		items.put("oneClickState", new BadgeComponentItem(this.getState(), this.getIndex(),
				oneClickPercentage(), static_data.state));
		return items;
	}


	@Override
	public HashMap<String, ComponentItem> getMessages()
	{
		HashMap<String, ComponentItem> items = new HashMap<String, ComponentItem>();

		if (static_data.state == 10 || static_data.state == 20)
			items.put("oneClickState", new BadgeComponentItem(static_data.state == 10 ? RiskLevel.WARNING : RiskLevel.DANGER,1, static_data.state));

		return items;
	}

	// Starts at 50 and loses 10 for each full week since the last analysis, reaching 0 after five weeks.
	public int oneClickPercentage() {
		int ret = 0;

		Date currentDate;
		Date threatsDate;

		// Only state 100 gets a percentage; any other state returns 0, as does a null, "undefined"
		// or unparsable analysis time.
		if (static_data.state == 100) {
			if (static_data.lastAnalysisTime == null) {
				return 0;
			}
			if (static_data.lastAnalysisTime.equals("undefined")) {
				return 0;
			}
			threatsDate = DateUtils.parseDate(static_data.lastAnalysisTime);

			if (threatsDate == null)
				return 0;

			currentDate = new Date();

			int daysBetween = DateUtils.daysBetween(threatsDate, currentDate);

			// Whole weeks truncate: 13 days gives 1 week and a percentage of 40, while 50 days
			// caps at 5 weeks and gives 0.
			int weekPassed = daysBetween / 7;

			if (weekPassed > 5)
				weekPassed = 5;

			ret = 50 - (weekPassed * 10);
		}

		return ret;
	}

	public Object getOnBoarding() {
		return static_data.isOnboarding;
	}

	public void setOnBoarding(boolean isOnboarding) {
		static_data.isOnboarding = isOnboarding;
	}

	public int getNumThreats()
	{
		return this.numThreats;
	}

	public void setNumThreats(int threats)
	{
		this.numThreats = threats;
	}

}
