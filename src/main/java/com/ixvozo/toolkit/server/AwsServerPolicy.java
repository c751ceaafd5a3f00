package com.ixvozo.toolkit.server;

import android.content.Context;

/**
 * Whether the toolkit should move to its AWS server. This app has no rule for moving, so it stays.
 */
public final class AwsServerPolicy {

	private AwsServerPolicy() {
	}

	public static boolean shouldUseAws(Context context) {
		return false;
	}
}
