/*
 * Pairs a risk level with an arbitrary data value. Equality first needs the same severity
 * reference. The values are then compared: two nulls are equal, a single null is not, and two
 * non-null values are compared by their runtime type.
 */
package com.ixvozo.libzen.model.json.component.item;

import com.ixvozo.libzen.catalog.RiskLevel;
import com.ixvozo.toolkit.logging.Logger;

public class DataComponentItem extends ComponentItem {
	
	
	private Object value;
	
	public Object getData() {
		return value;
	}

	private RiskLevel severity;
	
	public DataComponentItem(RiskLevel severity, Object value) {
		super();
		this.value = value;
		this.severity = severity;
	}

	@Override
	public boolean equals(ComponentItem c) {
		boolean res= false;
		
		if (c != null && c instanceof DataComponentItem) {
			
			DataComponentItem dataComponent = (DataComponentItem)  c;
			
			if (this.getSeverity()==dataComponent.getSeverity()) {
				
				
				// Null checks come first so that the type comparisons below never see a null
				// value.
				if (this.getData()==null && dataComponent.getData()==null)
					res=true;
				else if (this.getData()==null && dataComponent.getData()!=null ||
						this.getData()!=null && dataComponent.getData()==null)
					res=false;
				else {
					// values of types not compared below count as equal
					res=true;
					// If a comparison throws, the exception is logged and res keeps the value it
					// held at that point.
					try {
					
						Object value1 = this.getData();
						Object value2 = dataComponent.getData();
						// String, Float, Integer and Double pairs are compared by value, and enums
						// by identity. For example, Integer 5 against Integer 5 is equal.
						if (value1 instanceof String && value2 instanceof String)
							res = ((String)value1).equals(((String)value2)); 
						// Each check runs even after an earlier one matched, but a value can match
						// only one of these types. Integer 5 against Double 5.0 matches none of
						// them, so res stays true.
						if (value1 instanceof Float && value2 instanceof Float)
							res = ((Float)value1).equals((Float)value2);
						if (value1 instanceof Integer && value2 instanceof Integer)
							res = ((Integer)value1).equals((Integer)value2);							
						if (value1 instanceof Double && value2 instanceof Double)
							res = ((Double)value1).equals((Double)value2);
						// Two enum values are equal only when they are the same constant.
						if (value1 instanceof Enum && value2 instanceof Enum)
							res = value1 == value2;
					}
					catch (Exception e) {
						Logger.error("DataComponentItem -> "+e.getMessage());
					}
				}
				
			}
												
		}
		return res;		
	}

	public RiskLevel getSeverity() {
		return severity;
	}

	


}
