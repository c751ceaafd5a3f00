/*
 * Reuses the two-column item unchanged, passing all five constructor arguments straight through,
 * so its equality follows the two-column rule.
 */
package com.ixvozo.libzen.model.json.component.item;

import com.ixvozo.libzen.catalog.RiskLevel;

public class SubHeaderComponentItem   extends TwoColumnsComponentItem{

	public SubHeaderComponentItem(RiskLevel severity,
			int numNotifications, int percentage, int state, Object value) {
		super(severity, numNotifications, percentage, state, value);
	}

}
