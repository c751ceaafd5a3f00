package com.ixvozo.zen.model.json;

import com.ixvozo.zen.badges.Badge;

public class BadgeComponentItem extends ComponentItem {

	
	private Badge badge;
	private int count;
	
	/**
	 * Leaves value at the ComponentItem default of 0; use the three-argument constructor to set
	 * it.
	 */
	public BadgeComponentItem(Badge badge, int count) {
		super();
		this.badge = badge;
		this.count = count;
	}
	
	public BadgeComponentItem(Badge badge, int count , int value) {
		super();
		this.badge = badge;
		this.count = count;
		this.value = value;
	}
	
	
	public Badge getBadge() {
		return badge;
	}
	
	public int getCount() {
		return count;
	}

	

}
