/*
 * Runs the login screen, optionally on behalf of the Android account manager. createIntent packs
 * the options into extras, and onCreate reads them and binds the service through
 * ZenLoginServiceConnection. onCreate adds a LoginFragment at once unless a features list is
 * wanted; in that case onServiceConnected adds it when the permissions are known. onResult
 * registers the account, builds the result bundle and finishes, and finish answers any
 * authenticator response with that bundle or with a cancellation.
 */
package com.ixvozo.ui.general.components;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.Toolbar;

import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.ZenFeature;
import com.ixvozo.toolkit.zen.ZenInfoProvider;
import com.ixvozo.ui.accountmanager.AccountLoginHandler;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.activities.BaseActivity;

public class ZENLoginActivity extends BaseActivity implements LoginResultListener, ZenSessionProvider {
	/**
	 * Extra and saved-state keys; createIntent, onCreate and the state methods must use the same
	 * strings.
	 */
	private static final String FEATURES_LIST_PARAM = "featuresList";
	private static final String DASHBOARD_VIEW_RESOURCE_ID_PARAM = "dashboardViewResourceId";
	private static final String LOGIN_BROADCAST_EXTRA_PARAM = "login_broadcast_extra";
	private static final String ANALYTICS_LABEL_PARAM = "analytics_labal";
	/**
	 * Non-null only when the activity was started by the account manager; finish answers it once
	 * and then clears it.
	 */
	private AccountAuthenticatorResponse authenticatorResponse = null;
	private AccountLoginHandler accountManager = null;
	/**
	 * Filled only by onResult; while it is null, finish reports a cancellation.
	 */
	private Bundle resultBundle = null;
	private ReportBuilder zenSession;
	private boolean showFeaturesList;
	private int dashboardViewResourceId;
	private Bundle loginBroadcastExtra;
	private String analyticsLabel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Absent extras give the defaults: false, resource ID 0, a null bundle and a null label.
		authenticatorResponse = intent.getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
		showFeaturesList = intent.getBooleanExtra(FEATURES_LIST_PARAM, false);
		dashboardViewResourceId = intent.getIntExtra(DASHBOARD_VIEW_RESOURCE_ID_PARAM, 0);
		loginBroadcastExtra = intent.getBundleExtra(LOGIN_BROADCAST_EXTRA_PARAM);
		if (intent.hasExtra(ANALYTICS_LABEL_PARAM)) {
			analyticsLabel = intent.getStringExtra(ANALYTICS_LABEL_PARAM);
		}

		setContentView(LayoutResources.drawer_activity_layout);
		Toolbar toolBar = (Toolbar) findViewById(ViewIdResources.tool_bar);
		setupToolbar(toolBar, StringResources.zen_log_in, false);
		bindZenService(new ZenLoginServiceConnection(this));
		// With showFeaturesList true, onServiceConnected adds the fragment instead.
		// A re-created activity keeps the fragment it had.
		if (!showFeaturesList && savedInstanceState == null) { //display without customized features list
			LoginFragment loginFragment = LoginFragment.newInstance(null, dashboardViewResourceId, loginBroadcastExtra, analyticsLabel);
			getSupportFragmentManager().beginTransaction().add(ViewIdResources.fragmentContainer, loginFragment, "LoginFragment").commit();
		}
		// resultBundle is still null at this point, so the handler is built with null.
		accountManager = new AccountLoginHandler(this, resultBundle);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These values come back in onRestoreInstanceState, which runs after onCreate has already
		// read the same keys from the intent.
		outState.putBoolean(FEATURES_LIST_PARAM, showFeaturesList);
		outState.putInt(DASHBOARD_VIEW_RESOURCE_ID_PARAM, dashboardViewResourceId);
		outState.putBundle(LOGIN_BROADCAST_EXTRA_PARAM, loginBroadcastExtra);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		showFeaturesList = savedInstanceState.getBoolean(FEATURES_LIST_PARAM);
		dashboardViewResourceId = savedInstanceState.getInt(DASHBOARD_VIEW_RESOURCE_ID_PARAM, 0);
		loginBroadcastExtra = savedInstanceState.getBundle(LOGIN_BROADCAST_EXTRA_PARAM);
	}

	/**
	 * Called by ZenLoginServiceConnection after binding. It stores the session and, when a
	 * features list is wanted, builds the LoginFragment with the account permissions. The tag
	 * check stops a second fragment from being added when one already exists.
	 */
	protected void onServiceConnected(IBinder service) {
		FeatureRegistry component = (FeatureRegistry) service;
		ZenFeature zenFeature = (ZenFeature) component.getFeature(23000);
		zenSession = zenFeature.getReporter();
		ZenInfoProvider zenAccount = zenFeature.getProvider();
		if (showFeaturesList && getSupportFragmentManager().findFragmentByTag("LoginFragment") == null) {
			LoginFragment loginFragment = LoginFragment.newInstance(zenAccount.getPermissions(getApplicationContext()), dashboardViewResourceId, loginBroadcastExtra, analyticsLabel);
			getSupportFragmentManager().beginTransaction().add(ViewIdResources.fragmentContainer, loginFragment, "LoginFragment").commit();
		}
	}

	@Override
	public ReportBuilder getZenSession() {
		return zenSession;
	}

	@Override
	public void onResult(Bundle data) {
		// Registers the account, then reports it to the caller (and to an AccountManager caller)
		// and closes.
		accountManager.registerAccount(data, this.getIntent());
		// Example: data holding login_name "user1" gives KEY_ACCOUNT_NAME "user1" with the fixed
		// account type, which finish passes to the authenticator response.
		resultBundle = new Bundle();
		resultBundle.putString(AccountManager.KEY_ACCOUNT_NAME, data.getString("login_name"));
		resultBundle.putString(AccountManager.KEY_ACCOUNT_TYPE, "com.ixvozo.avg_account_auth");
		// The caller gets only RESULT_OK with no data intent; the account details go to the
		// authenticator response.
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Shorthand that uses resource ID 0 and no broadcast extra.
	 */
	public static Intent createIntent(Context context, boolean showFeaturesList, String analyticsLabel) {
		return createIntent(context, showFeaturesList, 0, null, analyticsLabel);
	}

	public static Intent createIntent(Context context, boolean showFeaturesList, int dashboardViewResourceId, Bundle loginBroadcastExtra, String analyticsLabel) {
		Intent intent = new Intent();
		intent.setClass(context, ZENLoginActivity.class);
		intent.putExtra(FEATURES_LIST_PARAM, showFeaturesList);
		// A null label or bundle is left out, so onCreate reads it back as null.
		if (analyticsLabel != null) {
			intent.putExtra(ANALYTICS_LABEL_PARAM, analyticsLabel);
		}
		if (loginBroadcastExtra != null) {
			intent.putExtra(LOGIN_BROADCAST_EXTRA_PARAM, loginBroadcastExtra);
		}
		intent.putExtra(DASHBOARD_VIEW_RESOURCE_ID_PARAM, dashboardViewResourceId);
		return intent;
	}

	@Override
	public void finish() {
		// The response is cleared after use, so it is answered at most once. Leaving without a
		// result reports ERROR_CODE_CANCELED.
		if (authenticatorResponse != null) {
			if (resultBundle != null) {
				authenticatorResponse.onResult(resultBundle);
			} else {
				authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
			}
			authenticatorResponse = null;
		}
		super.finish();
	}
}
