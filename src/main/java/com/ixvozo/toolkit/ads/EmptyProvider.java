/*
 * Does only the base load bookkeeping and creates no view, so configuration changes and destroy
 * have nothing to handle. It can still be selected like any other provider.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;

/**
 * An ad provider that loads and shows nothing.
 */
public class EmptyProvider extends AdProvider {

	@Override
	public void load(Context context, AdsManager ads, String account, String data, String language, boolean isDebug) {
		super.load(context, ads, account, data, language, isDebug);
 	}

	@Override
	public void onConfigChanged(Context context, Configuration newConfig) {		
	}

	@Override
	protected void destroyAd() {
	}
}
