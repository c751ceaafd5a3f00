/*
 * Drawer callback that, when its item is selected, pushes a new SettingsFragment through the
 * hosting HomeActivity's navigation.
 */
package com.ixvozo.libzen.activities;

import com.ixvozo.libzen.activities.devices.SettingsFragment;
import com.ixvozo.ui.general.customviews.DrawerItemCallback;
import com.ixvozo.ui.general.navigation.NavigationFragment;

/**
 * Listener for the navigation drawer settings click
 *
 *
 */
class SettingsClickListener implements DrawerItemCallback
{
	final HomeActivity activity;

	SettingsClickListener(final HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemSelected()
	{
		// A new fragment is created for each selection, so repeated taps push separate instances.
		final NavigationFragment next = new SettingsFragment();
		activity.getNavigation().pushFragment(next);
	}
}
