package com.ixvozo.libzen.state;

/**
 * A toggle in the context of the unified state system
 */
public class ToggleItem extends Item {
	
	/**
	 * The current enable/disable state of the toggle.
	 */
	private Boolean enabled = false;
	
	/**
	 * Value associated with the toggle
	 */
	private String value =  null;

	/**
	 * Getting the enabled state
	 * @return The enabled state
	 */
	public Boolean getEnabled() {
		// This is a boxed Boolean: it starts false, but setEnabled accepts null, so callers that
		// unbox it must handle null.
		return enabled;
	}

	/**
	 * Setting the enabled state
	 * @param enabled New enabled state
	 */
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Getting the value
	 * @return The value set
	 */
	public String getValue() {
		return value;
	}
	
	/**
	 * Setting the value
	 * @param value The new value to set
	 */
	public void setValue(String value) {
		this.value = value;
	}

}
