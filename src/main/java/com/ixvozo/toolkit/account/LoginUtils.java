package com.ixvozo.toolkit.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.toolkit.zen.ZenSettings;

/**
 * Login helpers.
 */
public final class LoginUtils {

	private LoginUtils() {
	}

	/** Whether the login in data is the one already kept (ZenSettings' login name). */
	public static boolean hasLoginData(Context context, Bundle data) {
		String kept = ZenSettings.getLoginName(context);
		return data != null && !TextUtils.isEmpty(kept) && kept.equals(data.getString("login_name"));
	}
}
