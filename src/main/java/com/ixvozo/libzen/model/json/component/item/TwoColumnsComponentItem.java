/*
 * Adds an arbitrary value to a badge and compares that value by its string form after the badge
 * fields match.
 */
package com.ixvozo.libzen.model.json.component.item;

import com.ixvozo.libzen.catalog.RiskLevel;

public class TwoColumnsComponentItem  extends BadgeComponentItem{
	private Object value;
	
	public TwoColumnsComponentItem(RiskLevel severity,
			int numNotifications, int percentage, int state, Object value) {
		super(severity, numNotifications, percentage, state);
		this.value=value;				
	}
	
	public String getStringValue() {
		// A null value stays null rather than becoming "null", so a null value never equals a
		// value whose toString is "null".
		return value!=null ? value.toString() : null;
	}
	
	@Override
	public boolean equals(ComponentItem c) {
		boolean res= false;
		// Severity, notification count and percentage must match first. The values are then
		// compared by toString, so Integer 5 and String "5" are equal.
		if (super.equals(c) && c != null && c instanceof TwoColumnsComponentItem) {
			TwoColumnsComponentItem twoColumnsComponent = (TwoColumnsComponentItem)  c;
			
			if (this.getStringValue()==null && twoColumnsComponent.getStringValue()==null)
				res=true;
			else if (this.getStringValue()==null && twoColumnsComponent.getStringValue()!=null ||
					this.getStringValue()!=null && twoColumnsComponent.getStringValue()==null)
				res=false;
			else
				res = this.getStringValue().equals(twoColumnsComponent.getStringValue());				
		}
		return res;
	}
}
