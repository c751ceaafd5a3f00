/*
 * Chooses server hosts from two flags, the license beta flag and
 * AVGZenApplication.isDeviceSupported(), and builds https URLs for the Zen API, Findr, update and
 * download servers, passing each one through ServerUrls.resolve. The flags are read fresh on every
 * call, so a license change shows up on the next call. getUserAgent separately builds a
 * browser-style user agent string from package, license, status and device data.
 */
package com.ixvozo.libzen.appsupport;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.e.Status;
import com.ixvozo.toolkit.status.StatusProvider;
import com.ixvozo.toolkit.task.ServerUrls;
import com.ixvozo.toolkit.uid.UidProvider;

public class UrlUtils {

	/**
	 * getFindrUrl uses this host when the device is not supported and the next field when it is.
	 */
	private static String avgHostUrl = "https://findr-main.example";
	private static String droidometerHostUrl = "https://findr-stage.example";

	public static String getZenApiHost() {
		String hostUrl = "zas-api.example";

		LicenseInfo licenseInfo = LicenseManager.getLicenseInfo();
		// A null license counts as not beta, and beta takes precedence over the device-supported
		// flag.
		boolean isBeta = false;

		if ( licenseInfo != null )
		{
			isBeta = licenseInfo.isBeta();
		}

		if ( isBeta )
		{
			hostUrl = "zas-api-beta.example";
		}
		else
		{					
			if( AVGZenApplication.isDeviceSupported() )
			{
				hostUrl = "zas-api-stg.example";
			}
			else
			{
				hostUrl = "zas-api.example";
			}
		}

		return hostUrl;
	}

	public static String getZenUrl() {

		String strUrl = null;

		Logger.debug("MAINAPP", "URLUtils->getZenUrl: URL -> https://" + getZenApiHost());

		if (AVGZenApplication.isDeviceSupported() ) {
			strUrl = "https" + "://" + getZenApiHost();
		} else {
			strUrl = "https" + "://" + getZenApiHost();
		}

		return ServerUrls.resolve(strUrl);
	}

	public static String getFindrUrl() {

		String strUrl = null;

		if (AVGZenApplication.isDeviceSupported() ) {
			strUrl = droidometerHostUrl + "/uaCloud/rest/findr";
		} else {
			strUrl = avgHostUrl + "/uaCloud/rest/findr";
		}

		return ServerUrls.resolve(strUrl);
	}
  
	/**
	 * Beta or supported devices get one host whatever backup says; only the remaining case lets
	 * backup choose between the backup host and the normal update host.
	 */
	private static String getUpdateHost(boolean backup) {
		String host = "";
		LicenseInfo licenseInfo = LicenseManager.getLicenseInfo();
		boolean isBeta = false;

		if ( licenseInfo != null )
		{
			isBeta = licenseInfo.isBeta();
		}

		if ( isBeta || AVGZenApplication.isDeviceSupported())
			host = "update-st.example";
		else
			host = backup ? "backup.example" : "update.example";					

		return host;
	}

	public static String getResourceDescriptorUrl(boolean backup) {
		Logger.debug("MAINAPP", "URLUtils->getResourceDescriptorUrl: URL -> https://" + getUpdateHost(backup));
		return ServerUrls.resolve("https" + "://" + getUpdateHost(backup));
	}

	/**
	 * Same rule as getUpdateHost, with the download host in place of the update host.
	 */
	private static String getDownloadHost(boolean backup) {
		String host = "";

		LicenseInfo licenseInfo = LicenseManager.getLicenseInfo();
		boolean isBeta = false;

		if ( licenseInfo != null )
		{
			isBeta = licenseInfo.isBeta();
		}
		
		if ( isBeta || AVGZenApplication.isDeviceSupported())
			host = "aa-st.example";
		else
			host = backup ? "backup.example" : "download.example";

		return host;
	}

	public static String getResourcesUrl(boolean backup) {
		Logger.debug("MAINAPP", "URLUtils->getResourcesUrl: URL -> https://" + getDownloadHost(backup));
		return ServerUrls.resolve("https" + "://" + getDownloadHost(backup));
	}

	/*
	 *  Builds the user agent sent with zen reports.
	 * @param pContext
	 * @param addToUserAgent appended as the trigger
	 * @return the user agent, or null if it could not be built
	 */
	public static String getUserAgent(Context pContext, String addToUserAgent){
		String tzUserAgent = null;
		try {
			String packageName = pContext.getPackageName();
			PackageManager pm = pContext.getPackageManager();
			PackageInfo p = pm.getPackageInfo(pContext.getPackageName(), 0);
			String projectVersion = p.versionName;
			String projectBuid = p.versionCode+"";

			// If getLicenseInfo returns null, reading vc below throws and the catch leaves
			// tzUserAgent null, which is also the result when the package lookup fails.
			LicenseInfo licenseInfo = LicenseManager.getLicenseInfo();
			Status zenAppStatus = StatusProvider.getStatus();
			String apppid = "", projectVc = "";
			// Without a status, the pid field is left empty instead of failing.
			if(zenAppStatus != null)
				apppid = String.valueOf(zenAppStatus.getCode());
			
			projectVc = licenseInfo.vc + "";

			// can return null
			String uuid = UidProvider.getUid(pContext);
			if ( uuid == null)
			{
				uuid = "NA";
			}

			// The format fills eight slots in order: OS release, device name, pid, vc,
			// versionName.versionCode, uuid, and then the trigger text passed in.
			tzUserAgent = String.format("Mozilla/5.0 (Linux; U; Android %s; en-us; %s) pid/%s vc/%s (KHTML, like Gecko) Version/%s.%s UUID %s trigger %s", 
					android.os.Build.VERSION.RELEASE, android.os.Build.DEVICE, apppid, projectVc, projectVersion, projectBuid, uuid, addToUserAgent);
		}
		catch (Exception e) {
			Logger.log("Failed creating user agent for zen report");
		}
	

	return tzUserAgent;
	}
}
