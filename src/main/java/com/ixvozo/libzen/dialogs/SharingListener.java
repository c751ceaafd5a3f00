/*
 * Notified by the share-now button of SharingDialog before the dialog is dismissed.
 */
package com.ixvozo.libzen.dialogs;

public interface SharingListener {
	
	public void onShareNow();
}
