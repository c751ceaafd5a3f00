package com.ixvozo.libzen;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import com.ixvozo.libzen.activities.devices.DevicesFragment;
import com.ixvozo.ui.general.customviews.ZenDrawer;
import com.ixvozo.ui.general.navigation.DrawerNavigationController;
import com.ixvozo.ui.general.navigation.NavigationItem;

import java.util.Locale;

/**
 * Drawer controller that shows an upgrade button only while a DevicesFragment is the current item
 * and isFullVersion reports false.
 */
public class UpgradeButtonController extends DrawerNavigationController {

	private NavigationItem currentItem = null;
	
	public UpgradeButtonController(AppCompatActivity activity, ZenDrawer drawer,Toolbar toolBar, FragmentManager fragmentManager,String tag, Context context, View parentLayout) {
		super(activity, drawer,toolBar, fragmentManager,tag, context, parentLayout);
		// currentItem is null here, so this pass always hides the button.
		refreshUpgradeButton();
	}
	
	@Override
	protected void selectItem(NavigationItem menuItemHolder) {
		super.selectItem(menuItemHolder);
		// Must be set before the refresh below, which reads it.
		currentItem = menuItemHolder;
		refreshUpgradeButton();
		// Re-registers this controller as the click handler after every selection.
		rootView.findViewById(ViewIds.actionBarUpButton).setOnClickListener(this);
	}
	
	private void refreshUpgradeButton() {
		// Returns quietly when no root view or no upgrade button exists yet.
		if( rootView == null )
			return ;
		
		ImageButton upgradeButton = (ImageButton) rootView.findViewById(ViewIds.upgradeButton);
		if( upgradeButton == null )
			return ;
		
		// instanceof is false for null, so a null currentItem always hides the button.
		boolean show = currentItem instanceof DevicesFragment && !AVGZenApplication.isFullVersion(rootView.getContext());
		
		if( show && currentItem != null ) {
			// The "current" upgrade icon is only used when the configured language is English
			String devLanguage = Locale.US.getLanguage();
	    	String confLanguage = AVGZenApplication.getInstance().getApplicationContext().getResources().getConfiguration().locale.getLanguage() ;
	    	// Only language codes are compared, so any English region, such as en-GB, gets the
	    	// "current" icon.
	    	if( devLanguage.equalsIgnoreCase(confLanguage) )
	    		upgradeButton.setImageResource(DrawableIds.upgrade_icon_current);
	    	else
	    		upgradeButton.setImageResource(DrawableIds.go_pro_icon);
	    	upgradeButton.setVisibility(View.VISIBLE);
		}
		else {
			upgradeButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void showFragment(final Fragment ft, String tag) {
		// Does nothing when fragmentManager is null or findFragmentByTag(tag) returns non-null. The caller gets no
		// signal either way.
		if( fragmentManager != null && fragmentManager.findFragmentByTag(tag) == null )
			super.showFragment(ft, tag);
	}
}
