/*
 * Builds the terms-of-service, privacy and support page addresses, each with the same query
 * string. The string holds an optional device_sn taken from UidProvider, the license varCode from
 * getVarCode, and a fixed fs value of 340, joined with ampersands.
 */
package com.ixvozo.libzen.catalog;

import android.content.Context;

import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.uid.UidProvider;

public class WebLinks {

	/**
	 * Parameter name under which the fixed 340 value is appended to every address.
	 */
	private static final String VAR_CODE_TAG = "fs";
	
	public static String getTosUrl(Context context){
		String p = "";
		String serialNumber = UidProvider.getSerialNumber(context);
		if(serialNumber!= null){
			p += "device_sn="+serialNumber;
		}
		// An ampersand is added only when earlier parameters exist; with no serial number and
		// varCode 301 the string becomes varCode=301&fs=340.
		p+= (p.equals("")?"":"&")+"varCode="+getVarCode();
		
		p+= (p.equals("")?"":"&")+VAR_CODE_TAG+"="+340;

		// After the varCode step p can no longer be empty, so the question-mark branch is always
		// taken.
		return "http://zen-portal.example/tos.html"+(p.equals("")?"":"?"+p);
	}
	
	public static String getPrivacyUrl(Context context){
		String p = "";
		String serialNumber = UidProvider.getSerialNumber(context);
		if(serialNumber!= null){
			p += "device_sn="+serialNumber;
		}
		p+= (p.equals("")?"":"&")+"varCode="+getVarCode();
		
		p+= (p.equals("")?"":"&")+VAR_CODE_TAG+"="+340;

		return "http://zen-portal.example/privacy.html"+(p.equals("")?"":"?"+p);
	}
	
	public static String getSupportUrl(Context context){
		String p = "";
		String serialNumber = UidProvider.getSerialNumber(context);
		if(serialNumber!= null){
			p += "device_sn="+serialNumber;
		}
		p+= (p.equals("")?"":"&")+"varCode="+getVarCode();
		
		p+= (p.equals("")?"":"&")+VAR_CODE_TAG+"="+340;

		return "https://support.example/mobile_app"+(p.equals("")?"":"?"+p);
	}

	public static int getVarCode() {
		LicenseInfo info = LicenseManager.getLicenseInfo();
		// Falls back to 301 when LicenseManager returns no license info.
		return (info==null?301:info.varCode);
	}
}
