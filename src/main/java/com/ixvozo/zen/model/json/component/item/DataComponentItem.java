/*
 * Pairs a severity with a value object of any type; equality looks at severity alone.
 */
package com.ixvozo.zen.model.json.component.item;

import com.ixvozo.zen.data.Severity;

public class DataComponentItem extends ComponentItem {

	private Object value;
	
	private Severity severity;
	
	public DataComponentItem(Severity severity, Object value) {
		this.value = value;
		this.severity = severity;
	}

	@Override
	public boolean equals(ComponentItem item) {
		boolean res = false;

		if (item != null) {
			if (item instanceof DataComponentItem) {
				DataComponentItem dataItem = (DataComponentItem) item;
				
				// The value is not compared, so two items with the same severity but different
				// values are equal.
				res = getSeverity() == dataItem.getSeverity();
			}
		}
		
		return res;
	}
	
	/*
	 * Getters
	 */
	
	public Object getData() {
		return value;
	}

	public Severity getSeverity() {
		return severity;
	}
	
}
