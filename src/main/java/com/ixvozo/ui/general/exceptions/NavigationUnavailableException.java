/*
 * Thrown when the host activity supplies no NavigationController, so navigation calls cannot
 * proceed.
 */
package com.ixvozo.ui.general.exceptions;

public class NavigationUnavailableException extends NavigationException {

	public NavigationUnavailableException(String message) {
		super(message);
	}
}
