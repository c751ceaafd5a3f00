/*
 * Raw severity code and optimized percentage read from JSON, unclamped.
 */
package com.ixvozo.libzen.model.json.component.pc.tu;

public class Global$StaticData {

	public int severity;
	public int optimizedPercent;
}
