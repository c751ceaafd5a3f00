/*
 * Chooses which server requests go to and builds the ServerRequest objects that carry that
 * address. The constructor consults AwsServerPolicy and stores a flag in the private "av"
 * preferences. Later calls read that flag to pick between the AWS and default entries resolved by
 * ServerUrls. In debug mode, getServerUrl can take its URL from the first line of a TestServer.txt
 * file on external storage instead.
 */
package com.ixvozo.toolkit.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.TextUtils;

import com.ixvozo.toolkit.DebugMode;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.server.AwsServerPolicy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class ServerConfig {
		
	private Context context = null;
	private SharedPreferences prefs;
	
	private void useAwsServer() {
		putFlag("use_aws_server", true);
	}
	
	private boolean isUsingAwsServer() {
		return prefs.getBoolean("use_aws_server", false);
	}
	
	public ServerConfig(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("av", Context.MODE_PRIVATE);
		// The flag is written only when the policy asks for AWS and it is not already set. Nothing
		// here sets it back to false, so once true it stays true even if the policy later says
		// otherwise.
		if (AwsServerPolicy.shouldUseAws(context) && !isUsingAwsServer()) {
			useAwsServer();
		}
		
		this.context = context;
	}
	
	/**
	 * versionCode is sent as a decimal string. With a null license, both the license type and the
	 * product id go out as 0, even when a productId is passed. A failed package lookup throws
	 * NameNotFoundException to the caller.
	 */
	public ServerRequest createRequest(LicenseInfo license, int productId, String uid) throws PackageManager.NameNotFoundException, URISyntaxException {
		PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		if (license != null) {
			return new ServerRequest(getServerUri(), license.licenseType, productId, uid, packageInfo.versionName, Integer.toString(packageInfo.versionCode));
		} else {
			return new ServerRequest(getServerUri(), 0, 0, uid, packageInfo.versionName, Integer.toString(packageInfo.versionCode));
		}
	}

	URI getServerUri() throws URISyntaxException {
		// A resolved string that is not a valid URI throws URISyntaxException, which TaskHandler
		// treats as having no request.
		return new URI(ServerUrls.resolve(isUsingAwsServer() ? ServerUrls.AWS_REQUEST_URI : ServerUrls.REQUEST_URI));
	}
	
	private void putFlag(String key, boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously, so the flag is stored before the constructor returns.
		editor.commit();
	}
	
	public String getServerUrl() {
		// Check if there's a file to take test server url from
		String testServer = readTestServerFile();
		if (testServer == null) {
			testServer = ServerUrls.resolve(isUsingAwsServer() ? ServerUrls.AWS_SERVER_URL :  ServerUrls.SERVER_URL);
		}
		
		return testServer;
	}
	
	/**
	 * Returns null unless debug mode is on, storage is mounted (read-write or read-only), the file
	 * exists and its first line is non-empty. The line is trimmed after the emptiness check, so a
	 * line of only spaces returns "" rather than null.
	 */
	private String readTestServerFile() {
		String ret = null;
		if (DebugMode.isEnabled(context)) {
			String state = Environment.getExternalStorageState();
			if(state.equals(Environment.MEDIA_MOUNTED) || state.equals(Environment.MEDIA_MOUNTED_READ_ONLY)) {
				File testServer = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TestServer.txt");
				if (testServer.exists()) {
					BufferedReader reader = null;
					try {
						reader = new BufferedReader(new FileReader(testServer));
						String line = reader.readLine();
						if (!TextUtils.isEmpty(line)) {
							ret = line.trim();
						}	
					} catch (IOException e) {
						// A read error leaves ret null, so the caller falls back to the configured
						// URL.
						Logger.logException(e);
					} finally {
						if (reader != null) {
							try {
								reader.close();
							} catch (Exception e) {
								Logger.logException(e);
							}
						}
					}
				}
			}
		}
		return ret;
	}
}
