/*
 * Holds a badge's risk level, notification count, percentage, state and optional info text.
 * Equality covers only severity, notification count and percentage, so two badges that differ just
 * in state or info compare equal.
 */
package com.ixvozo.libzen.model.json.component.item;

import com.ixvozo.libzen.catalog.RiskLevel;

public class BadgeComponentItem extends ComponentItem {
	
	private RiskLevel severity;
	private int state;
	private int numNotifications;
	/**
	 * Starts null and changes only through setInfo.
	 */
	private String info = null;
		
	public BadgeComponentItem(RiskLevel severity, int numNotifications, int state) {
		super();
		this.severity = severity;
		this.numNotifications = numNotifications;
		this.state = state;
	}
	/**
	 * This constructor also sets the inherited percentage; the three-argument one leaves it at 0.
	 */
	public BadgeComponentItem(RiskLevel severity, int numNotifications, int percentage, int state) {
		super();
		this.severity = severity;
		this.numNotifications = numNotifications;
		this.percentage = percentage;
		this.state = state;
	}
	
	public RiskLevel getSeverity() {
		return severity;
	}
	
	public int getNumNotifications() {
		return numNotifications;
	}
	
	@Override
	public boolean equals(ComponentItem c) {
		boolean res= false;
		if (c != null && c instanceof BadgeComponentItem) {
			BadgeComponentItem badgeComponent = (BadgeComponentItem)  c;

			// Severity is compared by reference, so the two items must hold the same RiskLevel
			// constant.
			if (this.getSeverity()==badgeComponent.getSeverity() && 
					this.getNumNotifications()==badgeComponent.getNumNotifications() && 
					this.getPercentage()==badgeComponent.getPercentage() )						
				res=true;
		}
		return res;
	}
	
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	} 
}
