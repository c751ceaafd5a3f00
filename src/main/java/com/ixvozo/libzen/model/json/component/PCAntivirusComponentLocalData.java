/*
 * Local data of the antivirus component: the path to its GUI.
 */
package com.ixvozo.libzen.model.json.component;

public class PCAntivirusComponentLocalData {

	public String guiPath;
}
