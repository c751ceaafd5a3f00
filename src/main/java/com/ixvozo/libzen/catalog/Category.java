/*
 * Plain holder for one category, filled from the static data resource.
 */
package com.ixvozo.libzen.catalog;

public class Category {
	public String id;
	public String nameResource;
	public String iconResource;
}
