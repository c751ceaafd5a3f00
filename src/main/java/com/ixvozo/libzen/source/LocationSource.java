/*
 * Two origins, Remote and Local. fromName matches exact, case-sensitive constant names and returns
 * null for unknown or null input.
 */
package com.ixvozo.libzen.source;

public enum LocationSource {

	/**
	 * Remote source
	 * */
	Remote,
	/**
	 * Local source
	 * */
	Local;

	public static LocationSource fromName(String name) {
		for (LocationSource source : LocationSource.values()) {
			if (source.name().equals(name)) {
				return source;
			}
		}

		return null;
	}
}
