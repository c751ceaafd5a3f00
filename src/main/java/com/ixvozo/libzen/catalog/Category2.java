/*
 * Seven categories, with fromName mapping an exact, case-sensitive constant name back to its value
 * and returning null for anything else, null included.
 */
package com.ixvozo.libzen.catalog;

public enum Category2 {

	PROTECTION,
	PERFORMANCE,
	ANTI_THEFT,
	PRIVACY,
	SUPPORT,
	WEBTUNEUP,
	HMA;
	
	public static Category2 fromName(String name){
		for(Category2 x : values()){
			if(x.name().equals(name)) return x;
		}
		return null;
	}
}
