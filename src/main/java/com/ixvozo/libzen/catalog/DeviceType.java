/*
 * Device type read from static data and grouped under its platform id.
 */
package com.ixvozo.libzen.catalog;

public class DeviceType {
	public String id;
	public String platform;
	public String nameResource;
	public String iconResource;
	public String iconDisabledResource;
}
