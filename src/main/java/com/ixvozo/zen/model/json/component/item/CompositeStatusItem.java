/*
 * Carries a scan date, an update date and a threat count, and decides equality from the scan date
 * and the percentage only.
 */
package com.ixvozo.zen.model.json.component.item;

import com.ixvozo.zen.utils.StringUtils;

public class CompositeStatusItem extends ComponentItem {

	private String scanDate;
	private String updateDate;
	private int threatsCount;
	
	public CompositeStatusItem(String scanDate, String updateDate, int threatsCount) {
		this.scanDate = scanDate;
		this.updateDate = updateDate;
		this.threatsCount = threatsCount;
	}
	
	@Override
	public boolean equals(ComponentItem item) {
		boolean res = false;

		if (item != null) {
			if (item instanceof CompositeStatusItem) {
				CompositeStatusItem compositeItem = (CompositeStatusItem) item;
				
				// updateDate and threatsCount are left out, so items that differ only in them
				// count as equal; no constructor here sets percentage, so it stays 0 on both
				// sides.
				res = StringUtils.areEqual(getScanDate(), compositeItem.getScanDate()) &&
						getPercentage() == compositeItem.getPercentage();
			}
		}
		
		return res;
	}
	
	/*
	 * Getters
	 */

	public String getScanDate() {
		return scanDate;
	}

	public int getThreatsCount() {
		return threatsCount;
	}

	public String getUpdateDate() {
		return updateDate;
	}
	
}
