/*
 * One user entry of the web tune-up application; WebTuneUpApp copies its name and browser fields
 * into componentsState.
 */
package com.ixvozo.libzen.model.json.application;

import com.ixvozo.libzen.model.json.component.pc.wtu.ComponentsState;

public class WebTuneUpAppUserObj {

	public String id = null; 
	public String name = null;  
	public String WTUBrowserId = null; 
	public int type;
	public String defaultBrowserName = null;
	public boolean defaultBrowserSupported; 
	public boolean activeSession; 
	public ComponentsState componentsState;
}
