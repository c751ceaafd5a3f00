/*
 * Plain holder for one catalog app, filled by ZenRepository.parseApps.
 */
package com.ixvozo.libzen.catalog;

public class App {
	public String id;
	public String nameResource;
	public String descResource;
	public String iconResource;
	public String packageName;
}
