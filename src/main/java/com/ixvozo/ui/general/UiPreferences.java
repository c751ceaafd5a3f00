package com.ixvozo.ui.general;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvozo.device.TabletDetectorHolder;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.config.UiConfigPrefs;
import com.ixvozo.ui.general.activities.BaseLandingActivity;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Wrapper to {@link SharedPreferences} with helper methods for usages
 */
public class UiPreferences {

    private SharedPreferences prefs;

    /**
     * Ctor
     * 
     * @param context
     */
    public UiPreferences(Context context) {
        // The application context is used so that holding these prefs never keeps an Activity
        // alive. Every instance opens the same "UI_shared_prefs" file, so a value written through
        // one instance can be read through any other.
        this.prefs = context.getApplicationContext().getSharedPreferences("UI_shared_prefs", Context.MODE_PRIVATE);
        
        boolean isTablet = TabletDetectorHolder.isTablet(context);
        
        // full screen is disabled on low density devices that are not tablets
        if (!isTablet) {
            float dpi = context.getResources().getDisplayMetrics().density;
            // A density of 1.5 is the hdpi level, so a non-tablet at 1.0 loses full screen while
            // one at exactly 1.5 keeps it.
            if (dpi < 1.5F) {
                // The field initializer has already set true before the constructor body runs, so
                // this assignment is the final value.
                fullScreenEnabled = false;
            }
        }
    }

    // pref values
    private boolean fullScreenEnabled = true;
    
    
    /** Check if should show Activation screen */
    public boolean shouldShowActivation(Context context) {
        
        boolean show = prefs.getBoolean("show_activation_screen", false);
        // Because of short-circuit evaluation, the promo check is skipped whenever the stored flag
        // is already true.
        show = show || shouldShowPromo(context);
        
        return show;
    }
    
    /** Check if should show the promotion */
    public static boolean shouldShowPromo(Context context) {
        
        boolean show = false;
        LicenseInfo info = LicenseManager.getLicenseInfo();
        
        // A null or inactive license always yields false.
        if ((info != null) && info.isActive()) {
            int presentated = UiConfigPrefs.getInt(context, "promo_presentations");
            int maxShow = UiConfigPrefs.getInt(context, "max_promo_presentations");
            
            // The check uses <, so it fails once the count reaches the max, for example 3
            // presentations against a max of 3.
            if (presentated < maxShow) {
                
                // get time of activation
                long activated = UiConfigPrefs.getLong(context, "app_activated_on");
                // A value of -1 means no activation time is stored, and then the promo is never
                // shown.
                if (activated != -1L) {
                    // get interval to show in days
                    int interval = UiConfigPrefs.getInt(context, "show_promo_again_days");
                    // An interval of zero or less turns the promo off entirely.
                    if (interval > 0) {
                        long current = Calendar.getInstance().getTimeInMillis();
                        long diff = current - activated;
                        // toDays truncates, so 47 hours gives 1 day. A clock set before the
                        // activation time gives a negative count, and the promo is not shown.
                        int daysFromActivation = (int) TimeUnit.MILLISECONDS.toDays(diff);
                        if (daysFromActivation >= interval) {
                            show = true;
                        }
                    }
                }
            }
        }
        
        return show;
    }

    /** Check if should show TOS */
    public boolean shouldShowTos() {
        boolean show = prefs.getBoolean("show_tos_screen", true);
        return show;
    }
    
    /** Set the Current Fragment */
    public void setMainFragment(String input) {
        prefs.edit().putString("main_fragment", input).apply();
    }

    /** Get the Current Fragment */
    public String getMainFragment() {
        String result = prefs.getString("main_fragment", "");
        return result;
    }
    
    /** Set whether the main activity is visible on the screen or not */
    public void setGodActivityVisible(boolean input){
        prefs.edit().putBoolean("GOD_ACTIVITY_VISIBLE", input).apply();
    }
    
    /** Set the locale state */
    public void setLocaleChange(boolean input) {
        prefs.edit().putBoolean("locale_change", input).apply();
    }
    
    /** Get the locale state */
    public boolean getLocaleChange() {
        boolean result = prefs.getBoolean("locale_change", false);
        return result;
    }
    
    /** Set ZEN invitation code */
    public void setZenInvCode(String input) {
        prefs.edit().putString("zen_inv_code", input).apply();
    }
    
    /** Get ZEN invitation code */
    public String getZenInvCode() {
        String result = prefs.getString("zen_inv_code", "");
        return result;
    }
    
    /** Set the Landing Activity */
    public void setLandingActivity(String input) {
        // commit() blocks until the write finishes, while the other setters use apply(), which
        // writes in the background.
        prefs.edit().putString("LandingActivity", input).commit();
    }
    
    /** Get the Landing Activity */
    public String getLandingActivity() {
        // This defaults to null, not "", and getLandingActivityClass relies on that to tell that
        // no name was stored.
        String result = prefs.getString("LandingActivity", null);
        return result;
    }
    
    /**
     * uses the stored landing activity name to find its class. 
     * 
     * @return class or null if could not get it
     */
    @SuppressWarnings("unchecked")
    public Class<? extends BaseLandingActivity> getLandingActivityClass() {
        Class<? extends BaseLandingActivity> clazz = null;
        
        try {
            String clazzName = getLandingActivity();
            
            if (clazzName != null) {
                // The cast is unchecked, so a stored name of a class that does not extend
                // BaseLandingActivity passes here. It only fails later, where the class is used.
                clazz = (Class<? extends BaseLandingActivity>) Class.forName(clazzName);
            } else {
                Logger.log(" not available landing activity class");
            }
        } catch (ClassNotFoundException err) {
            Logger.log(" not available landing activity class");
        }
        
        return clazz;
    }

}
