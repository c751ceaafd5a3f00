package com.ixvozo.libzen.client;

import android.support.v4.app.FragmentActivity;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.antitheft.PasswordCallback;
import com.ixvozo.toolkit.requests.ResponseCallback;
import com.ixvozo.toolkit.requests.TokenRequests;

public class AntiTheftTokenRequester {
	
	PasswordCallback callback;
	

	public AntiTheftTokenRequester(PasswordCallback callback) {
		this.callback	= callback;
	}

	/**
	 * Requests a UA token with the stored device id and the given unlock code; the outcome reaches
	 * the callback through TokenResponseHandler.
	 */
	public void requestUaToken(FragmentActivity activity, String unlockCode) {

		String deviceId = AVGZenApplication.getAppSettings().getDeviceId();
		TokenResponseHandler tokenHandler = new TokenResponseHandler(this);
		TokenRequests.requestToken(activity, new ResponseCallback(tokenHandler), deviceId, unlockCode, false); 
	}
}
