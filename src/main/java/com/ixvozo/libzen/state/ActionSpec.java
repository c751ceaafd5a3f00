package com.ixvozo.libzen.state;

/**
 * Represents one action of an action catalog
 */
public class ActionSpec {
	/**
	 * Readable name of the action
	 */
	public String label;
	
	/**
	 * An optional description for the action
	 */
	public String description;
	
	/**
	 * The associated command
	 */
	public String command;
	
	/**
	 * The argument of the command
	 */
	public String argument;

	/**
	 * "1" when the file is offered for download
	 */
	public String enabled;
}
