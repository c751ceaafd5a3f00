/*
 * Holds a state and a text line. Equality rests only on percentage, which this constructor leaves
 * at 0, so two items built by it compare equal whatever their state or text.
 */
package com.ixvozo.libzen.model.json.component.item;

public class SingleLineComponentItem extends ComponentItem {
	private int state;		
	private String text;
	
	
	public SingleLineComponentItem(int state) {
		super();
		this.state = state;
	}
	public String getText() {
		return text;
	}	
	
	@Override
	public boolean equals(ComponentItem c) {
		boolean res= false;
		if (c != null && c instanceof SingleLineComponentItem) {
			SingleLineComponentItem lineComponent = (SingleLineComponentItem)  c;
			if (this.getPercentage()==lineComponent.getPercentage())
				res=true;			
		}
		return res;
	}
}
