package com.ixvozo.libzen.source.action;

import com.ixvozo.libzen.source.LocationSource;

/**
 * Contains attributes related to the action
 */
public class ActionInfo {
	/** Client id */
	public String clientId;
	
	/** Action */
	public String action;
	
	/** Source */
	public LocationSource source;
}
