/*
 * Raw severity code, state and found size read from JSON.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

public class FreeUpSpace$StaticData {
	public int severity;
	public int state;
	public long foundSize;
}
