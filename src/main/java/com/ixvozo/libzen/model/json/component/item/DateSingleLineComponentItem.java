/*
 * Holds a Date together with a formatting pattern string, and both can be replaced through
 * setters. Equality compares percentage, then pattern, then date.
 */
package com.ixvozo.libzen.model.json.component.item;

import java.util.Date;

public class DateSingleLineComponentItem extends ComponentItem {
	/**
	 * The constructor overwrites this default, so the pattern can become null.
	 */
	private String pattern="";
	private Date date;
	
	public DateSingleLineComponentItem(Date date, String pattern) {
		super();
		this.pattern = pattern;
		this.date=date;
		
	}
		
	public Date getDate() {
		return date;
	}
	public String getPattern() {
		return pattern;
	}
	
	public void setDate(Date date) {
		this.date = date;
	}
	public void setPattern(String pattern) {
		this.pattern = pattern;
	}
	
	@Override
	public boolean equals(ComponentItem c) {
		boolean res= false;
		if (c != null && c instanceof DateSingleLineComponentItem) {
			DateSingleLineComponentItem dateComponent = (DateSingleLineComponentItem)  c;
			// Percentages must match first. The patterns must then both be null or be equal
			// strings, and the dates must both be null or be equal by Date.equals, which compares
			// them to the millisecond.
			if (this.getPercentage()==dateComponent.getPercentage()) {
				
				if (this.pattern==null && dateComponent.getPattern()!=null ||
						this.pattern!=null && dateComponent.getPattern()==null)
					res=false;
				else if ((pattern!=null && dateComponent.getPattern()!=null &&
						!this.pattern.equals(dateComponent.getPattern())))
					res=false;
				else if (this.date==null && dateComponent.getDate()==null)
					res=true;
				else if (this.date==null && dateComponent.getDate()!=null ||
						this.date!=null && dateComponent.getDate()==null)
					res=false;
				else
					res = this.date.equals(dateComponent.getDate());
				
			}
		}
		return res;
	}

	


}
