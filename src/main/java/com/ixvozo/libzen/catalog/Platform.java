/*
 * Platform read from static data, keyed by id, with its resource names.
 */
package com.ixvozo.libzen.catalog;

public class Platform {
	public String id;
	public String nameResource;
	public String iconResource;
	public String iconDisabledResource;
	public String typeNameResource;
	public int position;
}
