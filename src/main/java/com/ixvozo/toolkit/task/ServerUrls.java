package com.ixvozo.toolkit.task;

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

	private ServerUrls() {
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
