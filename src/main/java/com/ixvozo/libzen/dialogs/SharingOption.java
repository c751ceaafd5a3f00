/*
 * Choices recorded by SharingDialog; none means the dialog closed without a button.
 */
package com.ixvozo.libzen.dialogs;

public enum SharingOption {
	none,
	share_now,
	maybe_later,
	no_thanks
};
