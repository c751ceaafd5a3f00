package com.ixvozo.toolkit.task;

import android.content.Context;
import android.net.Uri;

import com.ixvozo.toolkit.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * One request of a task to the toolkit's server: GET of the task's path under the server's uri,
 * with the task's params, the licence type, product, uid and app version as query parameters.
 */
public class ServerRequest {

	private final URI uri;
	private final int licenseType;
	private final int productId;
	private final String versionName;
	private final String versionCode;

	public ServerRequest(URI uri, int licenseType, int productId, String uid, String versionName, String versionCode) {
		this.uri = uri;
		this.licenseType = licenseType;
		this.productId = productId;
		this.versionName = versionName;
		this.versionCode = versionCode;
	}

	/**
	 * The reply's body, also written to cacheFile when one is given; null when the request
	 * failed. The args are appended to the path.
	 */
	public Object execute(Context context, String action, String path, Object[] args,
			HashMap<String, String> params, String uid, File cacheFile) {
		Uri.Builder builder = Uri.parse(uri.toString()).buildUpon().appendEncodedPath(path);
		if (args != null) {
			for (Object arg : args) {
				builder.appendPath(String.valueOf(arg));
			}
		}
		if (action != null) {
			builder.appendQueryParameter("action", action);
		}
		if (params != null) {
			for (Map.Entry<String, String> param : params.entrySet()) {
				builder.appendQueryParameter(param.getKey(), param.getValue());
			}
		}
		builder.appendQueryParameter("uid", uid).appendQueryParameter("lic", String.valueOf(licenseType))
				.appendQueryParameter("prd", String.valueOf(productId))
				.appendQueryParameter("ver", versionName + "." + versionCode);
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(builder.build().toString()).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			String body = DeviceInfoCollector.read(in);
			if (cacheFile != null) {
				FileOutputStream out = new FileOutputStream(cacheFile);
				boolean written = false;
				try {
					out.write(body.getBytes("UTF-8"));
					written = true;
				} finally {
					out.close();
					if (!written) {
						cacheFile.delete();
					}
				}
			}
			return body;
		} catch (Exception e) {
			Logger.logException(e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
