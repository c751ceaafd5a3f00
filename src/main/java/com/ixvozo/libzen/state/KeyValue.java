package com.ixvozo.libzen.state;

/**
 * A key with one value 
 */
public class KeyValue {
	
	/**
	 * The key of this value
	 */
	private String key;
	
	/**
	 * The associated value of the key
	 */
	private String value;
	
	/**
	 * Key and value are both null until set, and neither is checked.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	
}
