/*
 * Raw severity code, state and last-maintenance time string read from JSON.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

public class Maintenance$StaticData {

	public int severity;
	public int state;
	public String lastMaintenanceTime;

}
