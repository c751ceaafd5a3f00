package com.ixvozo.ui.abtest.portrait;

import android.content.Context;

import com.ixvozo.ui.config.UiConfigPrefs;

/**
 * This class holds relevant settings for the portrait ABTest.
 */
public class PortraitPreferences {
	/**
	 * @param context
	 * @return pref data from UiConfigPrefs API that defines if the phone should be portrait only. 
	 * 			Default is true
	 */
	public boolean isPortraitOnly(Context context){
		// A missing key reads as true, so handsets lock to portrait unless the preference is
		// explicitly stored as false.
		return UiConfigPrefs.getPrefs(context).getBoolean(UiConfigPrefs.HANDSET_PORTRAIT_ONLY, true);
	}
}
