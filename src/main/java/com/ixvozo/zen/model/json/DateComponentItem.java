/*
 * Pairs a label with a date string; value keeps the inherited default of 0.
 */
package com.ixvozo.zen.model.json;

public class DateComponentItem extends ComponentItem {

	
	private String label;
	private String date;
	
	public DateComponentItem(String label, String date) {
		super();
		this.label = label;
		this.date = date;
	}
	
	public String getDate() {
		return date;
	}

	

}
