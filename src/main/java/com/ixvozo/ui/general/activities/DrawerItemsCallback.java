package com.ixvozo.ui.general.activities;

import android.os.IBinder;

import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.zen.ZenFeature;
import com.ixvozo.ui.general.h.BinderCallback;

/**
 * Gives the drawer the app's entries once the toolkit service is bound; 23000 is the Zen feature,
 * which provides the app's info.
 */
class DrawerItemsCallback implements BinderCallback {

	final DrawerActivity activity;

	DrawerItemsCallback(DrawerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBinderConnected(IBinder binder) {
		ZenFeature zenFeature = (ZenFeature) ((FeatureRegistry) binder).getFeature(23000);
		activity.drawerLayout.setItems(activity.getDrawerItems(zenFeature == null ? null : zenFeature.getProvider()));
	}
}
