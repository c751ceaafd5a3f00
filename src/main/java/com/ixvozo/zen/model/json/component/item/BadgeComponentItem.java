/*
 * Holds a severity, a notification count and an optional percentage for a badge, and compares two
 * such items field by field.
 */
package com.ixvozo.zen.model.json.component.item;

import com.ixvozo.zen.data.Severity;

public class BadgeComponentItem extends ComponentItem {

	private Severity severity;
	
	private int numNotifications;
	
	public BadgeComponentItem(Severity severity, int numNotifications) {
		this.severity = severity;
		this.numNotifications = numNotifications;
	}
	
	/**
	 * Only this constructor sets percentage; the two-argument one leaves the inherited default of
	 * 0.
	 */
	public BadgeComponentItem(Severity severity, int numNotifications, int percentage) {
		this.severity = severity;
		this.numNotifications = numNotifications;
		this.percentage = percentage;
	}

	@Override
	public boolean equals(ComponentItem item) {
		boolean res = false;

		if (item != null) {
			if (item instanceof BadgeComponentItem) {
				BadgeComponentItem badgeItem = (BadgeComponentItem) item;
				
				// All three values must match, and severity is compared with ==. An item from the
				// two-argument constructor equals one built with the same severity, the same count
				// and percentage 0.
				res = getSeverity() == badgeItem.getSeverity() && getNumNotifications() == badgeItem.getNumNotifications() &&
						getPercentage() == badgeItem.getPercentage();
			}
		}
		
		return res;
	}
	
	/*
	 * Getters
	 */
	
	public int getNumNotifications() {
		return numNotifications;
	}

	public Severity getSeverity() {
		return severity;
	}
	
}
