package com.ixvozo.ui.accountmanager;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Single Account Authentication Service.
 * 
 * Service used by the OS to get the {@link AccountAuthenticator} registered by the application.
 */
public class AccountAuthService extends Service{

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent intent) {
		// A new authenticator is built on every bind, with this service as its context; nothing is
		// kept between binds.
		AccountAuthenticator authenticator = new AccountAuthenticator(this);
		return authenticator.getIBinder();
	}
	
}
