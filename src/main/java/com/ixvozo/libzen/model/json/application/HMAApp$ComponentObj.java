/*
 * Holds the single global component of the VPN application model.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.pc.safesurf.Global;

public class HMAApp$ComponentObj
{
	public Global global;
}
