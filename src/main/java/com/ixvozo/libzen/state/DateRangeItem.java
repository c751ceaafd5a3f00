package com.ixvozo.libzen.state;

import java.util.Date;

/**
 * A range of dates to render as one item
 */
public class DateRangeItem extends Item {
	/**
	 * Start date of the range
	 */
	private Date start = null;
	
	/**
	 * End date of the range
	 */
	private Date end = null;
	
	/**
	 * The no of items being part of this range
	 */
	private int count;
	
	/**
	 * Recommended text to use -if any- as a "summary label"
	 */
	private String label;

	
	/**
	 * Getting the start date object
	 * @return The date
	 */
	public Date getStart() {
		return start;
	}
	
	/**
	 * Setting the start date object
	 * @param date The new date
	 */
	public void setStart(Date date) {
		// No check ensures that start precedes end, and either may be null. The count is stored
		// separately and is not derived from the dates.
		this.start = date;
	}
	
	/**
	 * Getting the end date object
	 * @return The date
	 */
	public Date getEnd() {
		return this.end;
	}

	/**
	 * Setting the end date object
	 * @param date The new date
	 */
	public void setEnd(Date date) {
		this.end = date;
	}

	
	/**
	 * Getting the no. of items which are part of this range
	 * @return The count set for the range
	 */
	public int getCount() {
		return count;
	}

	
	/**
	 * Setting the no. of items being part of this range
	 * @param count The new count to set
	 */
	public void setCount(int count) {
		this.count = count;
	}

	
	/**
	 * Fetches the recommended text label
	 * @return The string label set (can be null)
	 */
	public String getLabel() {
		// The label is null until set.
		return label;
	}

	/**
	 * Setting the recommended text label
	 * @param label The new text label
	 */
	public void setLabel(String label) {
		this.label = label;
	}
	
}
