/*
 * Holds an id, a date string and an optional percentage. Equality needs equal percentages and,
 * unless this item's id is "LastVirusDbUpdateDate", equal dates.
 */
package com.ixvozo.libzen.model.json.component.item;

import com.ixvozo.libzen.appsupport.FormatUtils;

public class DateComponentItem extends ComponentItem {	
	
	private String id;
	private String date;
	public DateComponentItem(String id,String date, int percentage) {
		super();
		this.id = id;
		this.date = date;
		this.percentage = percentage;
	}
	
	/**
	 * With this constructor, percentage stays at 0.
	 */
	public DateComponentItem(String id,String date) {
		super();
		this.id = id;
		this.date = date;
	}	
	
	public String getId() {
		return id;
	}
	public String getDate() {
		return date;
	}
	
	@Override
	public boolean equals(ComponentItem c) {
		boolean res= false;
		if (c != null && c instanceof DateComponentItem) {			
			DateComponentItem dateComponent = (DateComponentItem)  c;
			// Only this item's id is checked. If it is "LastVirusDbUpdateDate", the dates are
			// skipped and only the percentages must match; otherwise the dates must match
			// null-safely.
			if ((this.id.equals("LastVirusDbUpdateDate") || FormatUtils.equalsNullSafe(getDate(), dateComponent.getDate()))
					&& this.getPercentage()==dateComponent.getPercentage())
				res=true;
			
		}
		return res;
	}
}
