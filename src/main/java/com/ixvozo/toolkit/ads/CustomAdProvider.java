package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;

import com.ixvozo.toolkit.R;

/**
 * A provider implementation that shows ads in a custom ad view.
 */
public class CustomAdProvider extends AdProvider {
	private final String providerName = "_avg";
	private final String providerId = "avg";
	
	private CustomAdView customAdView;
		
	@Override
	public void load(Context context, AdsManager ads, String accId, String data, String language, boolean debug) {
		super.load(context, ads, accId, data, language, debug);
		
		customAdView = new CustomAdView(context);
		customAdView.setId(R.id.dynamic_ads_manager_avg);		
		customAdView.setAdLoadedListener(new CustomAdLoadedRunnable(this));		
		attachView(ads, customAdView);
		// Passes the inherited manager field rather than the ads argument, and the language code
		// supplied by the caller.
		customAdView.loadAd(manager, language, data, null, debug);
		
		customAdView.setOnClickListener(new CustomAdClickListener(this));
	}

	@Override
	public void onConfigChanged(Context context, Configuration config) {
		// Must not run before load; customAdView is null until then.
		customAdView.onConfigChanged(context, config);
	}

	@Override
	protected void destroyAd() {
		if (customAdView != null)
			customAdView.destroy();
	}
}
