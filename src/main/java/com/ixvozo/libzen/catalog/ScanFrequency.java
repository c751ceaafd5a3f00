/*
 * Scan intervals; fromCode knows only codes 1 (DAILY) and 2 (WEEKLY) and maps 0 and every other
 * code to NEVER, so HOURLY, MONTHLY and YEARLY never come from it.
 */
package com.ixvozo.libzen.catalog;

public enum ScanFrequency {

	HOURLY,
	DAILY,
	WEEKLY,
	MONTHLY,
	YEARLY,
	NEVER;
	
	public static ScanFrequency fromCode(int code){
		switch(code){
			
		case 0:
			return NEVER;
			
		case 1:
			return DAILY;
			
		case 2:
			return WEEKLY;
			
		default:
			return NEVER;
		}
	}
}
