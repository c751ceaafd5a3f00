/*
 * The checked base of the navigation exceptions; it carries only a message.
 */
package com.ixvozo.ui.general.exceptions;

public class NavigationException extends Exception {

	public NavigationException(String message) {
		super(message);
	}
}
