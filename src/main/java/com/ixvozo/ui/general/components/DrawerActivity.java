/*
 * Hosts one of three screens, picked by FragmentType, in a single container under a toolbar.
 * onCreate sets up the layout, binds the service through DrawerServiceConnection and registers for
 * locale-change broadcasts. The connection then fills zenSession and zenAccount and calls
 * showFragment. A login result arriving through onResult switches to the network screen, and
 * onDestroy undoes the binding and the registration.
 */
package com.ixvozo.ui.general.components;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ixvozo.toolkit.account.LoginUtils;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.ZenInfoProvider;
import com.ixvozo.ui.accountmanager.AccountLoginHandler;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.LoginStatusReceiver;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.activities.BaseActivity;
import com.ixvozo.ui.general.fragments.BaseUiFragment;
import com.ixvozo.ui.general.navigation.NavigationFragment;

import java.util.List;

public class DrawerActivity extends BaseActivity implements ZenSessionProvider, ResultListener {
	private Toolbar toolbar;
	/**
	 * Set by DrawerServiceConnection after binding, so getZenSession returns null before then.
	 */
	ReportBuilder zenSession;
	ZenInfoProvider zenAccount;
	/**
	 * Screen taken from the launching intent, or JOIN when the intent does not name one.
	 */
	FragmentType fragmentType;
	private LoginStatusReceiver localeReceiver = new LoginStatusReceiver();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.drawer_activity_layout);
		toolbar = (Toolbar) findViewById(ViewIdResources.tool_bar);
		setupToolbar(toolbar, "", false);
		bindZenService(new DrawerServiceConnection(this));

		IntentFilter localeFilter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
		registerReceiver(localeReceiver, localeFilter);

	}

	/**
	 * Creates a fresh fragment for the type but commits it only when the key differs or after a
	 * locale change. data reaches only the network screen; the join screen gets the intent extras
	 * instead.
	 */
	void showFragment(FragmentType type, boolean isLocaleChangeFlow, Bundle data) {
		BaseUiFragment drawerItem = null;
		switch (type) {
		case NETWORK:
			drawerItem = ZenLoginFragment.newInstance(data);
			break;
		case JOIN: {
			JoinFragment joinFragment = new JoinFragment();
			drawerItem = joinFragment;
			joinFragment.setArguments(getIntent().getExtras());
			break;
		}
		case MORE_APPS:
			drawerItem = new MoreAppsFragment();
			break;
		default:
			break;
		}

		Fragment f = getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer);

		// Check if drawer item has changed
		boolean update = false;
		// An empty container counts as changed. Otherwise the shown fragment is cast to
		// NavigationFragment and the keys are compared, so reopening the same screen skips the
		// transaction.
		if (f == null || (!((NavigationFragment) f).getKey().equals(drawerItem.getKey()))) {
			update = true;
		}

		// After a locale change the fragment is replaced even when its key is unchanged.
		if (update || isLocaleChangeFlow) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			FragmentTransaction transaction = fragmentManager.beginTransaction();

			// Replace existing fragment with newer one
			transaction.replace(ViewIdResources.fragmentContainer, (Fragment) drawerItem, type.name());
			transaction.commit();
		}

		TextView title = (TextView) toolbar.findViewById(ViewIdResources.actionBarUpButton);
		// The title is updated even when no transaction ran.
		title.setText(drawerItem.getTitle());

	}

	@Override
	public ReportBuilder getZenSession() {
		return zenSession;
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		int count = fm.getBackStackEntryCount();
		// With back-stack entries, the title comes from the fragment at index count - 1 of the
		// manager's list (for one entry, index 0), and the keyboard is hidden.
		if (count > 0) {
			List<Fragment> fragmentList = fm.getFragments();
			NavigationFragment navigationFragment = (NavigationFragment) fragmentList.get(count - 1);
			TextView title = (TextView) toolbar.findViewById(ViewIdResources.actionBarUpButton);
			title.setText(navigationFragment.getTitle());

			View currentFocusView = getCurrentFocus();
			if (currentFocusView != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
		/* super.onBackPressed() may throw an IllegalStateException */
		try {
			super.onBackPressed();
		} catch (IllegalStateException e) {
			// The exception is only logged, so the activity keeps running.
			Logger.error(e.getMessage());
		}
	}

	/**
	 * Handles a login result: if login data is already available, the login is completed,
	 * otherwise the account gets registered. Then the network fragment is shown.
	 *
	 * @param data login result bundle
	 */
	@Override
	public void onResult(Bundle data) {
		AccountLoginHandler accountManager = new AccountLoginHandler(this);
		// Without stored login data the account is registered using the launching intent;
		// otherwise the login is completed.
		if (!LoginUtils.hasLoginData(getApplicationContext(), data)) {
			accountManager.registerAccount(data, this.getIntent());
		} else {
			accountManager.completeLogin(data);
		}

		// The result bundle is handed to the network screen through ZenLoginFragment.newInstance.
		showFragment(FragmentType.NETWORK, false, data);

	}

	@Override
	protected void onDestroy() {
		unbindZenService();
		unregisterReceiver(localeReceiver);
		super.onDestroy();

	}
}
