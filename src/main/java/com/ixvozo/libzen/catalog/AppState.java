/*
 * Four app states; the constants are lowercase, so name() returns them exactly as written.
 */
package com.ixvozo.libzen.catalog;

public enum AppState {

	enabled,
	disabled,
	not_installed,
	incompatible;
}
