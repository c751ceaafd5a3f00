package com.ixvozo.libzen.state;

/**
 * Defines set of alert levels of a device
 */
public enum Alert {

	/**
	 * No alert
	 */
	NOTHING,
	
	/**
	 * Orange level
	 */
	ORANGE,
	
	/**
	 * Red level
	 */
	RED,
	
	/**
	 * Blue level
	 */
	BLUE
}
