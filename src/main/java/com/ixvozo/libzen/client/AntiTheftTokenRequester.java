/*
 * Asks for a UA token using the stored device id and the user's unlock code. The reply goes to a
 * TokenResponseHandler, which reports success or failure to the PasswordCallback given here.
 */
package com.ixvozo.libzen.client;

import android.support.v4.app.FragmentActivity;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.antitheft.PasswordCallback;
import com.ixvozo.toolkit.requests.TokenRequests;
import com.ixvozo.toolkit.zen.CallbackHandler;
import com.ixvozo.toolkit.zen.client.Product;

public class AntiTheftTokenRequester {
	
	/**
	 * Read directly by TokenResponseHandler, which holds this requester as its owner.
	 */
	PasswordCallback callback;
	

	public AntiTheftTokenRequester(PasswordCallback callback) {
		this.callback	= callback;
	}

	public void requestUaToken(FragmentActivity activity, String unlockCode) {

		String deviceId = AVGZenApplication.getAppSettings().getDeviceId();
		TokenResponseHandler tokenHandler = new TokenResponseHandler(this);
		TokenRequests.requestToken(activity, new CallbackHandler(tokenHandler, Product.UA), deviceId, unlockCode, false); 
	}
}
