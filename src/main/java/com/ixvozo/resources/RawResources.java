package com.ixvozo.resources;

/**
 * The raw resources the toolkit opens by id.
 */
public final class RawResources {

	/** res/raw/conf.properties: the config defaults. */
	public static final int conf = com.ixvozo.zen.R.raw.conf;

	private RawResources() {
	}
}
