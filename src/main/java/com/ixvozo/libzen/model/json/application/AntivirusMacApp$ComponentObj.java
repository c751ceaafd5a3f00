/*
 * Holds the three macOS antivirus components; AntivirusMacApp.getComponents passes one through and
 * merges scan and update data into a single threat scanner entry.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.mac.av.RealTimeProtection;
import com.ixvozo.libzen.model.json.component.mac.av.Scans;
import com.ixvozo.libzen.model.json.component.mac.av.Update;

public class AntivirusMacApp$ComponentObj
{
	public RealTimeProtection realtimeProtection;
	public Scans scans;
	public Update update;
}
