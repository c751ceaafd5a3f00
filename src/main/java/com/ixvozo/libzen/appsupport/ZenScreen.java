package com.ixvozo.libzen.appsupport;

/**
 * Enum of Antivirus screens
 *
 */
public enum ZenScreen
{
	/**
	 * HOME has no screen_to_go mapping, so launching with it opens the default screen.
	 */
	HOME,
	PROTECTION,
	PERFORMANCE,
	PRIVACY,
	ANTITHEFT
}
