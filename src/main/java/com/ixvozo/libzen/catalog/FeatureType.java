/*
 * Feature kinds, with fromId mapping the numeric ids 1 to 5 onto the first five constants in
 * declaration order.
 */
package com.ixvozo.libzen.catalog;

public enum FeatureType {

	COMPUTER,
	WEBSHIELD,
	IDENTITY,
	EMAIL,
	FIREWALL,
	NONE;
	
	public static FeatureType fromId(Integer id){
		// Any id outside 1 to 5 gives NONE; a null id throws NullPointerException when the switch
		// unboxes it.
		switch(id){
			case 1:
				return COMPUTER;
				
			case 2:
				return WEBSHIELD;
				
			case 3:
				return IDENTITY;
				
			case 4:
				return EMAIL;
				
			case 5:
				return FIREWALL;
				
			default:
				return NONE;
				
		}
	}
}
