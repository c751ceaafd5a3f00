package com.ixvozo.toolkit.account;

import android.content.Context;

import com.ixvozo.toolkit.zen.ZenSettings;
import com.ixvozo.toolkit.zen.client.UaClient;

/**
 * The account login as the toolkit keeps it (see ZenSettings and UaClient).
 */
public final class AccountHelper {

	private AccountHelper() {
	}

	public static boolean isLoggedIn(Context context) {
		return ZenSettings.isLoggedIn(context);
	}

	public static void clearLogin(Context context) {
		UaClient.setLoggedIn(context, false);
	}
}
