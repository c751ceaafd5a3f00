/*
 * Stores an ads config under module key "20000" in the "app_config" preferences, then loads page
 * "home" with one AdsManager before and one after a package named com.facebook.katana is
 * installed. The banner that appears must come from the fallback provider first and from the
 * weighted provider second. banner polls the manager until its first child is visible.
 */
package com.ixvozo.toolkit.ads;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.view.View;

import com.ixvozo.toolkit.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

	/**
	 * Page "home" (id p1) has units for providers "am" and "fb"; dist weights p1 as am 0 and fb
	 * 100, so fb is chosen by weight; fallback maps fb to am.
	 */
	private static final String CONFIG = "{\"pages\":[{\"name\":\"home\",\"id\":\"p1\",\"data\":{\"am\":\"unit-1\",\"fb\":\"placement-1\"}}],"
			+ "\"dist\":{\"p1\":{\"am\":0,\"fb\":100}},"
			+ "\"providers\":[{\"id\":\"am\",\"name\":\"admob\",\"account\":\"acc-1\"},{\"id\":\"fb\",\"name\":\"facebook\"}],"
			+ "\"fallback\":{\"fb\":\"am\"}}";

	private final Application app = RuntimeEnvironment.getApplication();

	/** The banner the page shows once its provider is loaded. */
	private View banner(AdsManager ads) throws InterruptedException {
		// Polls for up to 10 seconds, idling the main looper on each 20 ms pass so posted loading
		// work runs, and fails with "no banner" when time runs out.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idleMainLooper();
			if (ads.getChildCount() > 0 && ads.getChildAt(0).getVisibility() == View.VISIBLE) {
				return ads.getChildAt(0);
			}
			Thread.sleep(20);
		}
		throw new AssertionError("no banner");
	}

	@Test
	public void pageGetsTheBannerOfTheWeightedProviderOrItsFallback() throws Exception {
		// The ads config as the config service stores module 20000.
		app.getSharedPreferences("app_config", Context.MODE_PRIVATE).edit()
				.putString("20000", new JSONObject().put("config", CONFIG).toString()).commit();

		AdsManager withoutFacebook = new AdsManager(app);
		withoutFacebook.load("home");
		// Without the package, fb gives way to its fallback am, whose banner carries the admob
		// view id.
		assertEquals("fallback", R.id.dynamic_ads_manager_admob, banner(withoutFacebook).getId());

		PackageInfo facebook = new PackageInfo();
		facebook.packageName = "com.facebook.katana";
		// Once the package is installed, a new AdsManager shows the weighted provider's banner,
		// the facebook view id.
		shadowOf(app.getPackageManager()).installPackage(facebook);
		AdsManager ads = new AdsManager(app);
		ads.load("home");
		assertEquals("weighted", R.id.dynamic_ads_manager_facebook, banner(ads).getId());
	}
}
