package com.ixvozo.zen.model.json;

import com.google.api.client.d.ae;

/** 
 * A class representing static data
 * 
 *
 */
public class StaticData 
{
	/**
	 * state is private with no accessors; only this class or reflection reaches it.
	 */
	@ae
	private int state; 
}
