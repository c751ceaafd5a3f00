package com.ixvozo.ui.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * API that enables certain features in the UI SDK depending on a setting (mostly a boolean) that can be read from shared preferences.
 */

public class UiConfigPrefs {

    /** - whether to show the like option */
    public static final String SOCIAL_SHOW_LIKE = "social_show_like";

    /**
     * - whether to show the share option
     */
    public static final String SOCIAL_SHOW_SHARE = "social_show_share";

    /**
     * - whether to show the rate option
     */
    public static final String SOCIAL_SHOW_RATE = "social_show_rate";

    /**
     * true for handsets force portrait mode
     */
    public static final String HANDSET_PORTRAIT_ONLY = "handset_portrait_only";

    /**
     * - controls the menu in the drawer to show or hide the manage devices entry
     */
    public static final String DRAWER_SHOW_MANAGE_DEVICES = "drawer_show_manage_devices";
    
	/** 
	 * - controls the menu in the drawer to show or hide the accept invite entry
	 */
	public static final String DRAWER_SHOW_ACCEPT_INVITE = "drawer_show_accept_invite";
	
	/**
     * Shared preference navigation menu prefs
     */
	public static final String SHARED_PREF_NAME = "ui_configuration_feature_prefs";
	
   /**
    * Return the UI configuration shared preferences, or null if the context is null
    * @param context
    * @return
    */
       public static SharedPreferences getPrefs(Context context) {
	   // Private mode limits the file to this app. The file name must match wherever these keys
	   // are written.
	   return (context != null) ?  context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE) : null;
    }
	
	/**
	 * Returns 'feature' boolean value in preferences. If value is missing in preferences, defaultValue is returned
	 * @param context - The context to retrieve from
	 * @param feature - The feature which indicates whether to enabled / disable public preferences
	 * @return
	 */
	public static boolean getBoolean(Context context, String feature, boolean defaultValue) {
		// Needs a non-null context: getPrefs returns null for a null context, and its result is
		// used directly here and in the getters below.
		return getPrefs(context).getBoolean(feature, defaultValue);
	}
     
    /**
     * return long value pref from configuration preferences. If the preference doesn't exist then -1 will be returned
     * @param context
     * @param pref
     * @return
     */
    public static long getLong(Context context, String pref) {
		// -1 stands for a missing key, so a stored -1 cannot be told apart from an absent value.
		return getPrefs(context).getLong(pref, -1);

	}

    /**
     * return int value pref from configuration preferences. If the preference doesn't exist then 0 will be returned
     * @param context
     * @param pref
     * @return
     */
    public static int getInt(Context context, String pref) {
        // 0 stands for a missing key, so a stored 0 looks the same as an absent value.
        return getPrefs(context).getInt(pref, 0);

    }

	/**
	 * Each social option defaults to shown when its key is absent.
	 */
	public static SocialConfig getSocialConfig(Context context){
		SharedPreferences pref = getPrefs(context);
		boolean showLike = pref.getBoolean(SOCIAL_SHOW_LIKE, true);
		boolean showShare = pref.getBoolean(SOCIAL_SHOW_SHARE, true);
		boolean showRate = pref.getBoolean(SOCIAL_SHOW_RATE, true);
		
		return new SocialConfig(showLike, showShare, showRate);
	}
	
	/**
	 * Both drawer entries default to shown when unset. The DrawerConfig arguments go accept-invite
	 * first, then manage-devices.
	 */
	public static DrawerConfig getDrawerConfig(Context context){
	    SharedPreferences pref = getPrefs(context);
	    boolean showAcceptInvite = pref.getBoolean(DRAWER_SHOW_ACCEPT_INVITE, true); 
		boolean showManageDevices = pref.getBoolean(DRAWER_SHOW_MANAGE_DEVICES, true);
		return new DrawerConfig(showAcceptInvite, showManageDevices);
	}

	
}
