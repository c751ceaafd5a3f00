package com.ixvozo.libzen.state;

/**
 * Sections a notice can be targeted to
 */
public enum Section {
	/**
	 * The constant names are lowercase, so name() and valueOf use them exactly as written, e.g.
	 * "anti_theft".
	 */
	home,
	protection,
	performance,
	anti_theft
}
