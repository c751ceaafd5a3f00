package com.ixvozo.ui.accountmanager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.components.ZENLoginActivity;

/**
 * {@link AbstractAccountAuthenticator} implementation with some adjustments:
 * <ul>
 * <li>When {@link UiPreferences#shouldShowTos()} and {@link UiPreferences#shouldShowActivation(Context)} are both met, the application is launched instead of the login.</li>
 * <li>We enforce that only one account of type com.ixvozo.avg_account_auth will be added.</li>
 * <li>On deletion of the {@link Account} we will reset the login data</li>
 * </ul>
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {
	/**
	 * Used for preferences, the package manager and AccountManager lookups.
	 */
	private Context context;

	
	public AccountAuthenticator(Context context) {
		super(context);
		this.context = context;

	}

	/*
	 * (non-Javadoc)
	 * @see android.accounts.AbstractAccountAuthenticator#editProperties(android.accounts.AccountAuthenticatorResponse, java.lang.String)
	 */
	@Override
	public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
		// Null: editing account properties is not handled.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see android.accounts.AbstractAccountAuthenticator#addAccount(android.accounts.AccountAuthenticatorResponse, java.lang.String, java.lang.String, java.lang.String[], android.os.Bundle)
	 */
	@Override
	public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures,
			Bundle options) {
		// The bundle always holds either KEY_INTENT for the framework to launch, or KEY_ERROR_CODE
		// with KEY_ERROR_MESSAGE. It is never null.
		Bundle result = new Bundle();

		// Check whether disclaimer and terms of service should be displayed
		UiPreferences prefs = new UiPreferences(context);
		// While both the terms and the activation screens are still pending, the app's own launch
		// intent is returned instead of the login screen.
		if (prefs.shouldShowTos() && prefs.shouldShowActivation(context)) {
			// Get the package manager and launch an Intent purely by the package name of the application
			PackageManager pm = context.getPackageManager();
			Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
			// return an intent to launch the tos or disclaimer
			result.putParcelable(AccountManager.KEY_INTENT, launchIntent);

		} else {
			// Check if we have more then one account
			AccountManager accountManager = AccountManager.get(context);
			// Any existing account of this type blocks adding another, so there is at most one.
			// The type string must match the one registerAccount uses.
			Account[] accounts = accountManager.getAccountsByType("com.ixvozo.avg_account_auth");
			// returning an error, only one account
			if (accounts.length > 0) {
				// Error 400 with a message tells the caller the add failed; no intent is returned
				// on this path.
				result.putInt(AccountManager.KEY_ERROR_CODE, 400);
				result.putString(AccountManager.KEY_ERROR_MESSAGE, "Only one account is allowed");
			} else {
				// we just need to return the sign in activity
				Intent intent = createLoginIntent(response, accountType, authTokenType);
				result.putParcelable(AccountManager.KEY_INTENT, intent);
			}
		}

		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see android.accounts.AbstractAccountAuthenticator#confirmCredentials(android.accounts.AccountAuthenticatorResponse, android.accounts.Account, android.os.Bundle)
	 */
	@Override
	public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
		// Null: credential confirmation is not handled.
		return null;
	}

	/**
	 * Returns the token AccountManager already stores for this account and type; otherwise returns
	 * a login intent. Never null. account must not be null.
	 */
	@Override
	public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
		Bundle result = null;
		
		//First we will try the old fashion way, look for an auth token
		String authToken = AccountManager.get(context).peekAuthToken(account, authTokenType);
		// TextUtils.isEmpty treats null and "" alike, so an empty stored token also leads to the
		// login screen.
		if (!TextUtils.isEmpty(authToken)) {
			//create the result
			result = new Bundle();
			// Name, type and token are the three keys AccountManager reads from a successful token
			// result.
			result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
			result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
			result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
			
		} else {
			// The Account Manager does not have an auth token, launch the login activity
			Intent intent = createLoginIntent(response, account.type,authTokenType);
			result = new Bundle();
			result.putParcelable(AccountManager.KEY_INTENT, intent);
			
		}
		
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see android.accounts.AbstractAccountAuthenticator#getAuthTokenLabel(java.lang.String)
	 */
	@Override
	public String getAuthTokenLabel(String authTokenType) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see android.accounts.AbstractAccountAuthenticator#updateCredentials(android.accounts.AccountAuthenticatorResponse, android.accounts.Account, java.lang.String, android.os.Bundle)
	 */
	@Override
	public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see android.accounts.AbstractAccountAuthenticator#hasFeatures(android.accounts.AccountAuthenticatorResponse, android.accounts.Account, java.lang.String[])
	 */
	@Override
	public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
		return null;
	}

	
	/**
	 * @param response - AccountAuthenticatorResponse to be included in the intent.
	 * @param accountType - accountType that the login process will work with which will be stored in the account
	 * @param authTokenType - the string identifier that would be stored in account manager with the authorization token
	 * @return the Intent for Login.
	 */
	private Intent createLoginIntent(AccountAuthenticatorResponse response, String accountType, String authTokenType){
		// The response extra lets the login screen report its outcome back to the waiting
		// AccountManager caller.
		Intent intent = new Intent(context, ZENLoginActivity.class);
		intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType); //The account type that will be put in the account
		intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response); //The account auth response
		//The authTokenType is not passed to the login activity
		return intent;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.accounts.AbstractAccountAuthenticator#getAccountRemovalAllowed(android.accounts.AccountAuthenticatorResponse, android.accounts.Account)
	 */
	@Override
	public Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse response, Account account) throws NetworkErrorException {
		// The base class makes the decision; this override only adds a side effect. Login data is
		// reset only when removal is allowed outright, not when the result carries an intent.
		Bundle removalAllowed = super.getAccountRemovalAllowed(response, account);
		//Intent and error message should stay the same, we only want to check if the account removal is allowed.
		if (removalAllowed != null && removalAllowed.containsKey(AccountManager.KEY_BOOLEAN_RESULT)
				&& !removalAllowed.containsKey(AccountManager.KEY_INTENT)) {
			boolean booleanResult = removalAllowed.getBoolean(AccountManager.KEY_BOOLEAN_RESULT);
			if (booleanResult) {
				//remove old authentication info
				new AccountLoginHandler(context).resetLoginData();
			}
		}
		// Returned as is, so the framework sees the base decision unchanged.
		return removalAllowed;
	}
	
}
