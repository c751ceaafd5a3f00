/*
 * A checked exception with only a message, thrown by bindToService when the fragment is not
 * attached.
 */
package com.ixvozo.ui.general.exceptions;

public class FragmentNotAttachedException extends Exception {

	public FragmentNotAttachedException(String message) {
		super(message);
	}
}
