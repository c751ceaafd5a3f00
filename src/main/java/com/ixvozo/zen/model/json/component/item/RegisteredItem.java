/*
 * Stores a registration flag and an email, and counts two items equal when both match.
 */
package com.ixvozo.zen.model.json.component.item;

import com.ixvozo.zen.utils.StringUtils;

public class RegisteredItem extends ComponentItem {

	private Boolean registered;
	private String email;
	
	public RegisteredItem(Boolean registered, String email) {
		this.registered = registered;
		this.email = email;
	}

	@Override
	public boolean equals(ComponentItem item) {
		boolean res = false;

		if (item != null) {
			if (item instanceof RegisteredItem) {
				RegisteredItem regItem = (RegisteredItem) item;
			
				// registered is compared with ==, which on Boolean objects compares references;
				// two null flags also match.
				res = StringUtils.areEqual(getEmail(), regItem.getEmail()) &&
						getRegistered() == regItem.getRegistered();
			}
		}
		
		return res;
	}
	
	/*
	 * Getters
	 */
	
	public String getEmail() {
		return email;
	}

	public Boolean getRegistered() {
		return registered;
	}
	
}
