/*
 * Five platform values with lowercase constant names, returned as written by name().
 */
package com.ixvozo.libzen.catalog;

public enum Platform2 {

	windows,
	android,
	mac,
	ios,
	action;
}
