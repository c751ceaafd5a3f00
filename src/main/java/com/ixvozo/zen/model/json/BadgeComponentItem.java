/*
 * Holds a risk level with its count as a ComponentItem; the value field is inherited and stays 0
 * unless the three-argument constructor sets it.
 */
package com.ixvozo.zen.model.json;

import com.ixvozo.libzen.catalog.RiskLevel;

public class BadgeComponentItem extends ComponentItem {

	
	private RiskLevel badge;
	private int count;
	
	public BadgeComponentItem(RiskLevel badge, int count) {
		super();
		this.badge = badge;
		this.count = count;
	}
	
	/**
	 * Same as the two-argument form, but also overwrites the inherited value.
	 */
	public BadgeComponentItem(RiskLevel badge, int count , int value) {
		super();
		this.badge = badge;
		this.count = count;
		this.value = value;
	}
	
	
	public RiskLevel getBadge() {
		return badge;
	}
	
	public int getCount() {
		return count;
	}

	

}
