/*
 * Holds local data for the PC antivirus app, here only an application name.
 */
package com.ixvozo.libzen.model.json.application;

public class AntivirusPCApp$LocalData
{
	public String appName;
}
