/*
 * Holds an id, a date string and an optional percentage, and compares dates except for one special
 * id.
 */
package com.ixvozo.zen.model.json.component.item;

import com.ixvozo.zen.utils.StringUtils;

public class DateComponentItem extends ComponentItem {

	private String id;
	private String date;
	
	public DateComponentItem(String id, String date) {
		this.id = id;
		this.date = date;
	}
	
	public DateComponentItem(String id, String date, int percentage) {
		this.id = id;
		this.date = date;
		this.percentage = percentage;
	}

	@Override
	public boolean equals(ComponentItem item) {
		boolean res = false;

		if (item != null) {
			if (item instanceof DateComponentItem) {
				DateComponentItem dateItem = (DateComponentItem) item;
			
				// When this item's id is "LastVirusDbUpdateDate" the dates are skipped and only
				// the percentages must match, so dates "x" and "y" with the same percentage
				// compare true. Only this item's id is checked, so swapping the two items can give
				// a different answer.
				res = (id.equals("LastVirusDbUpdateDate") || StringUtils.areEqual(getDate(), dateItem.getDate())) &&
						getPercentage() == dateItem.getPercentage();
			}
		}
		
		return res;
	}
	
	/*
	 * Getters
	 */
	
	public String getDate() {
		return date;
	}

	public String getId() {
		return id;
	}
	
}
