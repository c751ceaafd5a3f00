/*
 * Receives the result of the logout verification task started by BaseFragment.logout. For any
 * result code, it forces a local logout and, when the fragment still has an activity, opens the
 * landing activity and finishes the current one.
 */
package com.ixvozo.libzen.activities.devices;

import android.content.Context;
import android.content.Intent;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.toolkit.zen.client.ResultListener;
import com.ixvozo.toolkit.zen.client.UaClient;
import com.ixvozo.ui.general.UiPreferences;

class LogoutCallback implements ResultListener {

	final BaseFragment fragment;
	
	LogoutCallback(BaseFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onResult(ResultCode code) {
		// The application context lets forceLogout run even after the fragment has lost its
		// activity.
		Context context = AVGZenApplication.getInstance().getApplicationContext();
		UaClient.forceLogout(context);
		// Redirect to the landing activity
		UiPreferences up = new UiPreferences(context);
		// Without an activity, nothing is redirected; only the forced logout happens.
		if (fragment.getActivity() != null) {
			fragment.startActivity(new Intent(context, up.getLandingActivityClass()));
			fragment.getActivity().finish();
		}
	}
	
	@Override
	public void onResponse(Product product, int state, String token) {
	}
}
