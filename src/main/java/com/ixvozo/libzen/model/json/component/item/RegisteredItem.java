/*
 * Holds a registration flag, an email and a state. The state is set through setState and takes no
 * part in equality.
 */
package com.ixvozo.libzen.model.json.component.item;

import com.ixvozo.libzen.appsupport.FormatUtils;

public class RegisteredItem extends ComponentItem{
	
	private String email;
	private Boolean registered;
	private int state;

	public RegisteredItem(Boolean registered, String email, int state) {
		super();
		this.registered = registered;
		this.email = email;
		this.setState(state);
	}

	@Override
	public boolean equals(ComponentItem c) {
		boolean res= false;
		if (c != null && c instanceof RegisteredItem) {
			RegisteredItem component = (RegisteredItem)  c;
			// The emails must match null-safely, and registered must be the same Boolean reference
			// in both items. For example, two items that both hold a null flag pass this part.
			if (FormatUtils.equalsNullSafe(getEmail(), component.getEmail()) && this.getRegistered() == component.getRegistered())
				res=true;
			
		}
		return res;
	}

	public Boolean getRegistered() {
		return registered;
	}

	public String getEmail() {
		return email;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

}
