/*
 * Raw severity code, state and found-item count read from JSON.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

public class SpeedUp$StaticData {
	public int severity;
	public int state;
	public int foundItems;
}
