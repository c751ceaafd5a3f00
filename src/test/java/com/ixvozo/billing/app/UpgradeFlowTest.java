package com.ixvozo.billing.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.ixvozo.billing.R;
import com.ixvozo.billing.gms.WebAppInterface;
import com.ixvozo.billing.integration.BillingLauncher2;
import com.ixvozo.billing.notsupported.BillingNotSupportedDialog;
import com.ixvozo.billing.oem.OemPrefs;
import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.start.AppHost;
import com.ixvozo.toolkit.config.ConfigStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The upgrade: from home to the billing screen with the config's offers at the store's prices, a
 * purchase left unpaid on the Play and on the Fortumo stand-in's screen, the OEM gate and the daily
 * re-check. The tests through the app run on its application, the others on a plain one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpgradeFlowTest {

	public static class HostActivity extends AppCompatActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
			super.onCreate(savedInstanceState);
		}
	}

	private final Context context = RuntimeEnvironment.getApplication();

	/** Installs Play services and the Play Store, whose billing service answers through the stand-in. */
	private void installPlayStore() {
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		shadowOf(context.getPackageManager()).installPackage(gms);
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		ResolveInfo service = new ResolveInfo();
		service.serviceInfo = new ServiceInfo();
		service.serviceInfo.packageName = "com.android.vending";
		service.serviceInfo.name = "InAppBillingService";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(bind, service);
		shadowOf((Application) context).setComponentNameAndServiceForBindServiceForIntent(bind,
				new ComponentName("com.android.vending", "InAppBillingService"), new Binder());
	}

	@Test
	@Config(application = AVGZenApplication.class)
	public void fromHomeTheBillingScreenOffersThePlayStandInsPricesAndAPlayPurchaseEndsUnpaid() throws Exception {
		AppHost host = new AppHost();
		try {
			AvgBillingActivity screen = upgradeFromHome(host);
			JSONArray items = offers(screen);
			assertEquals("$1.99", items.getJSONObject(0).getString("price"));
			assertEquals("$14.99", items.getJSONObject(1).getString("price"));

			// the page's button of the monthly offer; the store's purchase screen is left without paying
			chooseAndLeaveUnpaid(host, screen, "{\"market\":\"G\",\"sku\":\"zen_pro_monthly\"}");
		} finally {
			host.stop();
		}
	}

	@Test
	@Config(application = AVGZenApplication.class)
	public void fromHomeThePhoneBillOfferHasItsPriceAndEndsUnpaidOnTheSdksPaymentScreen() throws Exception {
		AppHost host = new AppHost();
		try {
			AvgBillingActivity screen = upgradeFromHome(host);
			JSONObject phone = offers(screen).getJSONObject(2);
			assertEquals("F", phone.getString("market"));
			assertEquals("0.99 EUR", phone.getString("price"));

			chooseAndLeaveUnpaid(host, screen, "{\"market\":\"F\",\"sku\":\"" + phone.getString("sku") + "\"}");
		} finally {
			host.stop();
		}
	}

	/** Opens the billing screen from home's Upgrade, on a phone with the Play Store. */
	private AvgBillingActivity upgradeFromHome(AppHost host) {
		AVGZenApplication.getAppSettings().acceptEula();
		installPlayStore();
		// as on a phone, only the activities of the manifest start
		shadowOf(host.app).checkActivities(true);
		host.launch().findViewById(ViewIds.upgradeButton).performClick();
		host.settle();
		return (AvgBillingActivity) host.current();
	}

	/** The offers that the loaded page gets through buildUI(config). */
	private JSONArray offers(AvgBillingActivity screen) throws Exception {
		WebView page = (WebView) screen.findViewById(R.id.webView);
		shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
		String script = shadowOf(page).getLastLoadedUrl();
		return new JSONObject(script.substring("javascript:buildUI(".length(), script.length() - 1)).getJSONArray("items");
	}

	/** Chooses the page's offer; the purchase ends unpaid, back on the billing screen with no offer saved. */
	private void chooseAndLeaveUnpaid(AppHost host, AvgBillingActivity screen, String offer) {
		WebView page = (WebView) screen.findViewById(R.id.webView);
		((WebAppInterface) shadowOf(page).getJavascriptInterface("AV")).subscribe(offer);
		host.settle();
		assertSame(screen, host.current());
		SharedPreferences billing = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
		assertNull(billing.getString("sellable_id", null));
		assertFalse(billing.getBoolean("purchased", false));
	}

	@Test
	public void withTheOemFlagOffTheNotSupportedDialogShowsInstead() {
		OemPrefs.getPrefs(context).edit().putBoolean("oem_billing_active", false).commit();
		HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

		BillingLauncher2.launchBilling("HomeFragment", false, host.getSupportFragmentManager(), host);
		shadowOf(Looper.getMainLooper()).idle();

		Fragment shown = host.getSupportFragmentManager().findFragmentByTag("BillingNotSupportedDialog");
		assertTrue(shown instanceof BillingNotSupportedDialog);
		assertTrue(((BillingNotSupportedDialog) shown).getDialog().isShowing());
		assertNull(host.getSupportFragmentManager().findFragmentByTag("BillingWaitingDialog"));
	}

	@Test
	public void dailyRecheckWithNoPurchaseFoundResetsThePurchasedFlag() throws Exception {
		installPlayStore();
		SharedPreferences billing = context.getSharedPreferences("billing", Context.MODE_PRIVATE);
		billing.edit().putBoolean("purchased", true)
				.putString("sellables_by_store", "{\"G\":[{\"sku\":\"zen_pro_monthly\",\"t\":\"M\"}]}").commit();
		BillingPlugin plugin = new BillingPlugin(context, new ConfigStore(context));
		plugin.onStart(false);

		Bundle check = new Bundle();
		check.putInt("__SAC2", 26001);
		plugin.onCommand(check);
		for (int i = 0; i < 500 && billing.getBoolean("purchased", true); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}

		assertFalse(billing.getBoolean("purchased", true));
		assertEquals("", billing.getString("sellables_by_store", null));
	}
}
