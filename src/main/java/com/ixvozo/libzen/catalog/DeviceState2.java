/*
 * Five device states; fromName matches a constant name exactly and case-sensitively, and returns
 * null when no constant matches.
 */
package com.ixvozo.libzen.catalog;

public enum DeviceState2 {

	active,
	pending,
	removed,
	unlinked,
	accepted;
	
	public static DeviceState2 fromName(String name){
		for(DeviceState2 x : values()){
			if(x.name().equals(name)) return x;
		}
		return null;
	}
}
