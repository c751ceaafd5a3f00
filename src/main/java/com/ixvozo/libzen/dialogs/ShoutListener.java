/*
 * Called when the user taps ShoutDialog's positive button.
 */
package com.ixvozo.libzen.dialogs;

public interface ShoutListener {

	public void onConfirm();
}
