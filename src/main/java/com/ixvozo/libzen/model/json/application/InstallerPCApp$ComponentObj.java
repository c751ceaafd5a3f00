/*
 * Holds the setup component of the installer application model.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.pc.installer.Setup;

public class InstallerPCApp$ComponentObj
{
	public Setup setup;
}
