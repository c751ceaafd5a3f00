package com.ixvozo.ui.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.ixvozo.toolkit.config.ConfigurationNotifier;
import com.ixvozo.toolkit.zen.client.UaClient;

import java.util.Set;

/**
 * Turns a finished login into a stored account with logged-in UA state, and clears that state
 * again on reset.
 */
public class AccountLoginHandler {

    /** Sent in the app with the login values after a login, and with no extras after a reset. */
    public static final String ACTION_LOGIN_STATE = "com.ixvozo.avg_account_auth.LOGIN_STATE";

    private final Context context;
    /**
     * Null when built with the single-argument constructor.
     */
    private Bundle extras = null;

    public AccountLoginHandler(final Context context, Bundle extras) {
        this.extras = extras;
        this.context = context;
    }

    public AccountLoginHandler(Context context) {
        this(context, null);
    }

    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * When the Account login happened, we need to complete couple of steps.
     * 1. Create the actual account in account manager. 2. Set all user data to account. 3. Call complete login step.
     * 
     * @param loginValues
     * @param extras
     */
    public void registerAccount(Bundle loginValues, Intent extras) {
        // extra_joined is stored as a string. Anything but "true" (case ignored), including a
        // missing key, means not joined.
        final boolean isJoined = Boolean.parseBoolean(loginValues.getString("extra_joined"));
        // Get Login name according to flow
        String loginName = null;
        if (isJoined) {
            loginName = loginValues.getString("joined_login_name");
        } else {
            loginName = loginValues.getString("login_name");
        }

        // The type must match the one AccountAuthenticator counts to allow a single account.
        final Account account = new Account(loginName, "com.ixvozo.avg_account_auth");
        // Add the account and save the login values into the User data.
        AccountManager am = AccountManager.get(context);
        // No password or user data is passed here; values are written one key at a time below.
        am.addAccountExplicitly(account, null, null);
        if (loginValues != null && loginValues.size() > 0) {
            Set<String> keys = loginValues.keySet();
            for (String key : keys) {
                // Save all String values
                final String value = loginValues.getString(key);
                // Absent keys and non-String values read as null and are not stored.
                if (value != null) {
                    am.setUserData(account, key, value);
                }
            }
        }

        // store the extras of the intent
        setExtras(extras.getExtras());
        // Runs only after the account has been added and its user data written.
        completeLogin(loginValues);

    }

    /**
     * Save the UA credentials, notify about the account change and mark the login as done.
     * 
     * @param loginValues
     */
    public void completeLogin(Bundle loginValues) {

        Context appContext = context.getApplicationContext();

        // Set UA Credentials
        UaClient.setCredentials(appContext, loginValues);
        // notify that account configuration has changed
        ConfigurationNotifier.notifyAccountChanged(appContext);
        // Order: credentials first, then the account-change notice, then the logged-in flag.
        UaClient.setLoggedIn(appContext, true);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(ACTION_LOGIN_STATE).putExtras(loginValues));
    }

    /**
     * Reverse of completeLogin: clears the credentials, then marks the user logged out. The
     * account itself is not removed here.
     */
    public void resetLoginData() {
        //set UA Credentials to null
        UaClient.setCredentials(context, (Bundle) null);
        //logout and reset all values
        UaClient.setLoggedIn(context, false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOGIN_STATE));
    }

}
