package com.ixvozo.ui.general.i;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A group of shared preferences used to keep ui configurations values
 */
public class DrawerPrefs {

    /** preferences holding the ui configuration values */
    private SharedPreferences prefs;

    /**
     * creates the preferences object
     *
     * @param context context used to create the preferences
     */
    public DrawerPrefs(Context context) {
        // Private to this app; shares the file name used for other ui configuration values.
        prefs = context.getSharedPreferences("ui_configurations_prefs", Context.MODE_PRIVATE);
    }

    /**
     * sets whether drawer is enabled of disabled
     *
     * @param enabled true to enable the drawer, false to disable it
     */
    public void setDrawerEnabled(boolean enabled) {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putBoolean("KEY_DRAWER_ENABLED", enabled);
        // commit writes synchronously and blocks the calling thread until the value is stored.
        prefsEditor.commit();
    }

    /**
     * checks whether drawer is enabled of disabled
     *
     * @return  true - drawer is enabled
     *          false - drawer is disabled
     */
    public boolean isDrawerEnabled() {
        // Defaults to true, so the drawer counts as enabled until a value is stored.
        return prefs.getBoolean("KEY_DRAWER_ENABLED", true);
    }
}
