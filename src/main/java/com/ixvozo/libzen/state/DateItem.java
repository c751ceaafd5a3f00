package com.ixvozo.libzen.state;

import java.util.Date;

/**
 * A date item in the context of the unified state system
 * 
 */
public class DateItem extends Item {
	/**
	 * Date object to be formatted in a specific way (by UI)
	 */
	private Date date = null;

	/**
	 * Getting the date object
	 * @return The date
	 */
	public Date getDate() {
		// Returns the stored Date, which is null until set. Date is mutable and shared with the
		// caller.
		return date;
	}

	/**
	 * Setting the date object
	 * @param date The new date
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	
}
