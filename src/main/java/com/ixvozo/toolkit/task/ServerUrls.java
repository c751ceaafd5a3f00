package com.ixvozo.toolkit.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.URI;

/**
 * The app's server addresses.
 */
public final class ServerUrls {

	/**
	 * The one setting that points every host the app names at another server, such as a local
	 * stand-in: a base like "http://127.0.0.1:8080". When it is unset, the hosts in the code are used.
	 */
	public static final String SERVER_OVERRIDE_PROPERTY = "com.ixvozo.server";

	/** The toolkit's server, and its twin on AWS. */
	public static final String SERVER_URL = "https://toolkit.example";
	public static final String AWS_SERVER_URL = "https://toolkit-aws.example";
	/** Where the task runner sends its requests. */
	public static final String REQUEST_URI = SERVER_URL + "/toolkit/request";
	public static final String AWS_REQUEST_URI = AWS_SERVER_URL + "/toolkit/request";
	/** The licence server's check of a key. */
	public static final String LICENSE_URL = "https://license.example/license/verify";
	/** The Zen report server: reports, alives and push registrations. */
	public static final String ZEN_REPORT_URL = "https://zen-report.example/zenreport/report";
	public static final String ZEN_ALIVE_URL = "https://zen-report.example/zenreport/alive";
	public static final String ZEN_REGISTRATION_URL = "https://zen-report.example/zenreport/registration";
	/** The support site's ticket page. */
	public static final String SUPPORT_URL = "https://support.example/support/ticket";
	/** The account (UA) server. */
	public static final String UA_URL = "https://ua.example";

	private ServerUrls() {
	}

	/** Whether a network connection is up. */
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isAvailable(Context context) {
		return isNetworkAvailable(context);
	}

	public static boolean isOnline(Context context) {
		return isNetworkAvailable(context);
	}

	/** The url with its scheme, host and port replaced by the override setting, when it is set. */
	public static String resolve(String url) {
		String override = System.getProperty(SERVER_OVERRIDE_PROPERTY);
		if (url == null || override == null || override.length() == 0) {
			return url;
		}
		URI uri = URI.create(url.contains("://") ? url : "https://" + url);
		String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
		if (uri.getRawQuery() != null) {
			rest += "?" + uri.getRawQuery();
		}
		return override.replaceAll("/+$", "") + rest;
	}
}
