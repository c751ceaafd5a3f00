/*
 * Completes DrawerActivity's setup once its service binds. It picks the screen to show and stores
 * the session and account objects from the service. It also consumes a pending locale-change flag
 * so that the screen is rebuilt.
 */
package com.ixvozo.ui.general.components;

import android.os.Bundle;
import android.os.IBinder;

import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ZenFeature;
import com.ixvozo.ui.general.UiPreferences;
import com.ixvozo.ui.general.h.BinderCallback;

class DrawerServiceConnection implements BinderCallback {
	final DrawerActivity drawerActivity;

	DrawerServiceConnection(DrawerActivity drawerActivity){
		this.drawerActivity = drawerActivity;
	}


	@Override
	public void onBinderConnected(IBinder binder) {
		Bundle extras = drawerActivity.getIntent().getExtras();
		// A missing extras bundle or fragment_type entry leaves the type null, which falls back to
		// JOIN below.
		drawerActivity.fragmentType = extras == null ? null : (FragmentType) extras.getSerializable("fragment_type");

		if (drawerActivity.fragmentType == null) {
			Logger.warning("No fragment type set for DrawerActivity");
			drawerActivity.fragmentType = FragmentType.JOIN;
		}

		FeatureRegistry component = (FeatureRegistry) binder;
		// The binder must be a FeatureRegistry holding a ZenFeature under ID 23000; any other
		// object fails these casts.
		ZenFeature zenFeature = (ZenFeature) component.getFeature(23000);
		drawerActivity.zenSession = zenFeature.getReporter();
		drawerActivity.zenAccount = zenFeature.getProvider();

		UiPreferences uiPreferences = new UiPreferences(drawerActivity.getApplicationContext());
		boolean isLocaleChangeFlow = false;
		// The flag is cleared as it is read, so only the first connection after a locale change
		// forces a replace.
		if (uiPreferences.getLocaleChange()) {
			uiPreferences.setLocaleChange(false);
			isLocaleChangeFlow = true;
		}
		drawerActivity.showFragment(drawerActivity.fragmentType, isLocaleChangeFlow, null);
	}
}
