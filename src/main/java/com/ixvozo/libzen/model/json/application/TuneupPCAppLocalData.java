package com.ixvozo.libzen.model.json.application;

import com.google.a.a.c;

public class TuneupPCAppLocalData {

	/**
	 * appName has no access modifier, so only this package can read it.
	 */
	@c(a=1)
	String appName;
	
	public String pathToExe;
}
