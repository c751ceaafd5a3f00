/*
 * A NavigationException with only a message; showFragment throws it in place of
 * NavigationUnavailableException.
 */
package com.ixvozo.ui.general.exceptions;

public class FragmentLoadException extends NavigationException {

	public FragmentLoadException(String message) {
		super(message);
	}
}
