/*
 * Creates an AdMob banner for the unit id passed as data, sizes it for the device, attaches it
 * hidden to the manager and requests an ad. AdMobListener then shows the ad or reports a failure.
 * The listener reads the package fields adView and adUnitId, so load must set them before any
 * callback arrives. destroyAd releases the view only if load created one.
 */
package com.ixvozo.toolkit.ads;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.ixvozo.toolkit.DebugMode;
import com.ixvozo.toolkit.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * A provider implementation for AdMob by Google.
 */
public class AdMobProvider extends AdProvider {
	private final String providerName = "admob";
	private final float tabletWidthDp = 730;
	
	AdView adView;
	String adUnitId;
	
	@Override
	public void load(Context context, AdsManager manager, String account, String data, String language, boolean isDebug) {
		super.load(context, manager, account, data, language, isDebug);
		
		// On API level 8 and below nothing is created, so adView stays null and destroyAd has
		// nothing to release.
		if (Build.VERSION.SDK_INT <= 8)
			return;

		adUnitId = data;
		
		adView = new AdView(context);
		adView.setId(R.id.dynamic_ads_manager_admob);
		
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();				
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);

		// Width in dp is pixels divided by density. For example, 1920 px at density 2.0 gives 960
		// dp, which is over 730, so an Amazon or Kindle device that wide gets a leaderboard and
		// every other device gets a smart banner.
		if ((Build.BRAND.equalsIgnoreCase("Amazon") || Build.MODEL.startsWith("Kindle")) && 
				(metrics.widthPixels / metrics.density > tabletWidthDp)) {
			// kindle fire tablets
			adView.setAdSize(AdSize.LEADERBOARD);
		}
		else {
			// make smart banner
			adView.setAdSize(AdSize.SMART_BANNER);
		}
		
		adView.setAdUnitId(data);
		adView.setAdListener(new AdMobListener(this));
		// The view stays hidden until onAdLoaded leads to showAd.
		adView.setVisibility(View.GONE);
		
		attachView(manager, adView);
		
		final AdRequest.Builder builder = new AdRequest.Builder();
		// In debug mode the emulator is added as a test device before the request is built.
		if (DebugMode.isDebug(context.getApplicationContext()))
			builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
		final AdRequest request = builder.build();		
		adView.loadAd(request);
	}

	@Override
	public void onConfigChanged(Context context, Configuration config) {		
	}

	@Override
	protected void destroyAd() {
		if (adView != null)
			adView.destroy();
	}
}
