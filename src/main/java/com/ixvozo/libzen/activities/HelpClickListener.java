/*
 * Drawer callback that, when its item is selected, pushes a new HelpFragment through the hosting
 * HomeActivity's navigation.
 */
package com.ixvozo.libzen.activities;

import com.ixvozo.libzen.activities.devices.HelpFragment;
import com.ixvozo.ui.general.customviews.DrawerItemCallback;
import com.ixvozo.ui.general.navigation.NavigationFragment;

/**
 * Listener for the navigation drawer help click
 */
class HelpClickListener implements DrawerItemCallback
{
	
	final HomeActivity activity;
	
	HelpClickListener(final HomeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemSelected()
	{
		// A new fragment is created for each selection, so repeated taps push separate instances.
		NavigationFragment next = new HelpFragment();
		activity.getNavigation().pushFragment(next);
	}
	
}
