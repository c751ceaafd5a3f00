package com.ixvozo.libzen.state;

import java.util.HashMap;

/**
 * Action catalog used to host one or more actions
 * at a time. 
 */
public class ActionCatalog {
	/**
	 * Readable name for this catalog
	 */
	public String name;
	
	/**
	 * The map of available actions for the target catalog
	 */
	public HashMap<String, ActionSpec> actions;
	
	/**
	 * Default constructor
	 */
	public ActionCatalog() {
		// The actions map starts empty, and name stays null until assigned.
		this.actions = new HashMap<String, ActionSpec>();
	}
}
