/*
 * Holds a single int id constant, 2131755008, which is 0x7F100000, entry 0.
 */
package com.ixvozo.libzen;

public final class MenuIds {
	public static final int zen_home_menu = 2131755008;
}
