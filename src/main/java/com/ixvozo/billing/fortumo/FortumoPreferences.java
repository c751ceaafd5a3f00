/*
 * Stores and reads one boolean flag in the shared billing preferences, defaulting to true when it
 * has never been set.
 */
package com.ixvozo.billing.fortumo;

import android.content.Context;

import com.ixvozo.billing.BillingPreferences;

public class FortumoPreferences extends BillingPreferences {

    public FortumoPreferences(Context context) {
        super(context);
    }

    public void setUseFortumo(boolean useFortumo) {
        // commit writes synchronously, so the flag is persisted before this method returns.
        getPrefs().edit().putBoolean("F_is_use_fortumo", useFortumo).commit();
    }

    public boolean isUseFortumo() {
        // Fortumo billing is enabled by default
        return getPrefs().getBoolean("F_is_use_fortumo", true);
    }

}
