/*
 * Runs when the fragment's service binding connects. It fetches feature 23000 from the binder's
 * registry and copies the provider's name and description into the fragment's sharing subject and
 * text. Any failure, including a failed cast, is logged and leaves the previous values in place.
 */
package com.ixvozo.libzen.activities.devices;

import android.os.IBinder;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.ZenFeature;
import com.ixvozo.toolkit.zen.ZenInfoProvider;
import com.ixvozo.ui.general.h.BinderCallback;

class ZenServiceCallback implements BinderCallback {

	final BaseFragment fragment;
	
	ZenServiceCallback(BaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onBinderConnected(IBinder iBinder){
		try {
			// A binder that is not a FeatureRegistry throws ClassCastException here, which the
			// catch below logs.
			FeatureRegistry aidl = (FeatureRegistry) iBinder;
			ZenFeature featureInterface = (ZenFeature) aidl.getFeature(23000);
			ZenInfoProvider info = featureInterface.getProvider();
			fragment.shareSubject = info.getName(AVGZenApplication.getInstance().getApplicationContext());
			fragment.shareText = info.getDescription(AVGZenApplication.getInstance().getApplicationContext());
		} catch (Exception e) {
			Logger.error("BaseFragment->callback: "+e.getMessage());
		}
	}
}
