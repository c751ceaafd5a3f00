/*
 * Risk levels with a two-way mapping to integer codes; fromValue reads codes into levels and
 * toValue writes levels back to codes.
 */
package com.ixvozo.libzen.catalog;

public enum RiskLevel {

	NOT_SUPPORTED,
	UNKNOWN,
	SAFE,
	BLUE_ALERT,
	WARNING,
	DANGER;
	
	public static RiskLevel fromValue(Integer value){
		// Both 30 and 0 map to SAFE, BLUE_ALERT is never returned, and any other code, -1
		// included, gives UNKNOWN; a null value throws when unboxed.
		switch(value){
			case -2:
				return NOT_SUPPORTED;
				
			case 30:
			case 0:
				return SAFE;
				
			case 10:
				return WARNING;
				
			case 20:
				return DANGER;
				
			default:
				return UNKNOWN;
				
		}
	}
	
	public static int toValue(RiskLevel level){
		// Not an exact inverse: 30 read in comes back out as 0, and UNKNOWN and BLUE_ALERT both
		// give -1, which fromValue reads back as UNKNOWN.
		switch(level){
			case NOT_SUPPORTED:
				return -2;
				
			case SAFE:
				return 0;
				
			case WARNING:
				return 10;
				
			case DANGER:
				return 20;
				
			default:
				return -1;
				
		}
	}
}
