/*
 * When the service binder connects, looks up a feature from it, asks that feature's provider for a
 * list of pages for this app, and builds the login fragment's views from them.
 */
package com.ixvozo.ui.general.components;

import android.os.IBinder;

import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.zen.ZenFeature;
import com.ixvozo.ui.general.h.BinderCallback;

class ServiceBinderCallback implements BinderCallback {
    final LoginFragment fragment;
    
    ServiceBinderCallback(LoginFragment loginFragment) {
        fragment = loginFragment;
    }

    @Override
    public void onBinderConnected(IBinder binder) {
        // The binder must implement FeatureRegistry and the looked-up feature must be a
        // ZenFeature, or these casts throw.
        ZenFeature zenFeature = (ZenFeature) ((FeatureRegistry) binder).getFeature(23000);

        String[] pages = zenFeature.getProvider().getPermissions(fragment.getActivity().getApplicationContext());

        fragment.setupViews(fragment.getView(), pages);
    }
}
