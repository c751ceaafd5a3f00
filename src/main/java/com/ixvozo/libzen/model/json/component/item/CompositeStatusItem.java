/*
 * Holds a scan date, an update date and a threat count. Two items are equal when their scan dates
 * match null-safely and their percentages match; update date and threat count take no part.
 */
package com.ixvozo.libzen.model.json.component.item;

import com.ixvozo.libzen.appsupport.FormatUtils;

public class CompositeStatusItem extends ComponentItem {
	private int threatsCount;
	private String scanDate;
	private String updateDate;
	
	public CompositeStatusItem(String scanDate, String updateDate,
			int threatsCount) {
		// Percentage stays at its default of 0, since this constructor never sets it.
		super();
		this.scanDate = scanDate;
		this.updateDate = updateDate;
		this.threatsCount = threatsCount;
	}
	@Override
	public boolean equals(ComponentItem c) {
		boolean res= false;
		if (c != null && c instanceof CompositeStatusItem) {
			CompositeStatusItem dateComponent = (CompositeStatusItem)  c;
			if (FormatUtils.equalsNullSafe(getScanDate(), dateComponent.getScanDate()) && 
				this.getPercentage()==dateComponent.getPercentage())
				res=true;
			
		}
		return res;
	}
	
	public String getScanDate() {
		return scanDate;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public int getThreatsCount() {
		return threatsCount;
	}
	
	
}
