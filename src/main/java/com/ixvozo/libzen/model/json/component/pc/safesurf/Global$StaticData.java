/*
 * Holds the single integer state read from this component's JSON.
 */
package com.ixvozo.libzen.model.json.component.pc.safesurf;

public class Global$StaticData {
	public int state;
}
