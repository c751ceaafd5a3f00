/*
 * Holds one public static array of two product identifier strings; final fixes the array
 * reference, not its elements.
 */
package com.ixvozo.libzen.catalog;

public class ProductNames {
	
	public static final String[] products = { "android_AV", "android_cleaner" };
	
}
