package com.ixvozo.libzen.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.DrawableIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.UpgradeButtonController;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.devices.DevicesFragment;
import com.ixvozo.libzen.activities.devices.MessagesFragment;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.zen.ZenInfoProvider;
import com.ixvozo.ui.config.UiConfigPrefs;
import com.ixvozo.ui.general.activities.DrawerActivity;
import com.ixvozo.ui.general.customviews.DrawerItem;
import com.ixvozo.ui.general.navigation.DrawerNavigationController;
import com.ixvozo.ui.general.navigation.NavigationController;
import com.ixvozo.ui.general.navigation.NavigationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that hosts the application's fragments behind a navigation drawer.
 *
 *
 */
public class HomeActivity extends DrawerActivity
{
	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Runs first so that on a portal build a relaunch from recent apps starts before anything
		// else; finish() does not end onCreate, so the steps below still run.
		handlePortalLaunch();
		AVGZenApplication.clearReady();

		Bundle extras = getIntent().getExtras();
		// Without extras the launch is always tracked; with extras it is skipped only when
		// SENDER_CLASS_NAME names MessagesFragment, and a missing name is still tracked.
		if (extras != null) {
			String className = extras.getString("SENDER_CLASS_NAME");
			// No 'App_Launched' event when started from the messages fragment

			if (!MessagesFragment.class.getSimpleName().equals(className))
				Analytics.trackEvent(this,
								"Mobile_Zen",
								"Tap",
								"App_Launched",
								null);
		}
		else {
			Analytics.trackEvent(this,
							"Mobile_Zen",
							"Tap",
							"App_Launched",
							null);
		}
	}

	/**
	 * Handle portal launch mode.
	 * On a portal build started from recent apps, relaunch through the
	 * launcher intent and finish this activity.
	 */
	private void handlePortalLaunch() {
		boolean isPortalBuild = UiConfigPrefs.getBoolean(this, "is_portal", false);
		// Single-bit test, true when the system marks the launch as coming from the recent-apps
		// list.
		final boolean isStartedFromRecentApps = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;

		if (isPortalBuild && isStartedFromRecentApps) {
			startActivity(createRelaunchIntent());
			finish();
		}
	}

	@Override
	protected DrawerItem[] getDrawerItems(final ZenInfoProvider zenInfoProvider)
	{
		List<DrawerItem> items = new ArrayList<DrawerItem>();

		// webViewActive is set only on non-portal builds, and only on the settings item; help
		// never sets it.
		boolean isPortalBuild = UiConfigPrefs.getBoolean(this, "is_portal", false);
		DrawerItem settingsItem = new DrawerItem(getString(StringResources.menu_option_settings), new SettingsClickListener(this), "Settings", DrawableIds.drawer_settings_icon);
		settingsItem.textColor = -1;
		if (!isPortalBuild) {
			settingsItem.webViewActive = true;
		}

		DrawerItem helpItem = new DrawerItem(getString(StringResources.menu_option_help), new HelpClickListener(this), "Help", DrawableIds.drawer_help_icon);
    helpItem.textColor = -1;


		items.add(settingsItem);
		items.add(helpItem);

		DrawerItem[] result = items.toArray(new DrawerItem[items.size()]);
		return result;
	}


	@Override
	protected NavigationFragment createRootFragment()
	{
		DevicesFragment result = new DevicesFragment();
		// Pass on any extras to the fragment
		Intent intent = getIntent();
		if (intent.getExtras() != null)
		{
			result.setArguments(intent.getExtras());
		}
		return result;
	}

	@Override
	protected String getRootFragmentName()
	{
		return DevicesFragment.class.getName();
	}

	@Override
	protected NavigationController createNavigationController()
	{
    UpgradeButtonController upgradeController = new UpgradeButtonController(this, drawerLayout,
            getToolbar(), getSupportFragmentManager(), getRootFragmentName(), this,
            findViewById(ViewIds.navigationPlaceHolder));
    return upgradeController;
  }

	@Override
	public void onBackPressed() {
		// On a portal build, back acts like the launcher: the launch intent is started
		// before the activity is finished.
		boolean isPortalBuild = UiConfigPrefs.getBoolean(this, "is_portal", false);
		// The cast runs on every back press, before any portal check, so navigation must always be
		// a DrawerNavigationController.
		DrawerNavigationController navigationController = (DrawerNavigationController) navigation;
		if (isPortalBuild && navigationController.handleBackPressed()) {
			// the drawer has handled the back key, no more action is required
		}
		else if (isPortalBuild && !navigation.isInPortalWebView()) {
			// not in the portal web view: start the launcher intent, then finish
			startActivity(createRelaunchIntent());
			navigation.finishActivity();
		}
		else if (isPortalBuild && navigation.isInPortalWebView())	{
			// in the portal web view: leave it and go back
			navigation.setInPortalWebView(false);
			super.onBackPressed();
		}
		else {
			// Not a portal build
			super.onBackPressed();
		}

	}

	private Intent createRelaunchIntent() {
		Intent launchIntent;
		String packageName = getPackageName();
		PackageManager pm = getPackageManager();
		launchIntent = pm.getLaunchIntentForPackage(packageName);
		// NEW_TASK lets the launcher intent start from this context as a task of its own;
		// CLEAR_TOP removes activities above the launcher activity if it is already in the task.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return launchIntent;
	}
}
