package com.ixvozo.toolkit.status;

import com.ixvozo.toolkit.e.Status;

/**
 * The app's status for the server. Nothing in this app sets one, so there is none.
 */
public final class StatusProvider {

	private StatusProvider() {
	}

	/** The status, or null when there is none. */
	public static Status getStatus() {
		return null;
	}
}
