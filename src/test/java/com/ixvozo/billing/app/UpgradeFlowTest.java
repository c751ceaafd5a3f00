package com.ixvozo.billing.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.ixvozo.billing.R;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationManager;
import com.ixvozo.billing.integration.BillingLauncher2;
import com.ixvozo.billing.notsupported.BillingNotSupportedDialog;
import com.ixvozo.billing.oem.OemPrefs;
import com.ixvozo.toolkit.config.ConfigStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

/** The upgrade: the sellables of the billing server's config, and a purchase with the Play stand-in. */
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

	/** A Play Store that has the app's products on sale, none of them bought. */
	static class ListingPlayStore extends IInAppBillingService.Stub {
		@Override
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			return 0;
		}

		@Override
		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
			ArrayList<String> details = new ArrayList<String>();
			if ("subs".equals(type)) {
				for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
					details.add("{\"productId\":\"" + sku + "\",\"price\":\"$1.99\",\"title\":\"" + sku
							+ "\",\"description\":\"Pro for a while\"}");
				}
			}
			Bundle response = new Bundle();
			response.putStringArrayList("DETAILS_LIST", details);
			return response;
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
			return new Bundle();
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
			Bundle response = new Bundle();
			response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
			return response;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			return 8;
		}
	}

	private final Context context = RuntimeEnvironment.getApplication();

	/** Installs Play services and the Play Store, whose billing service binds to the given binder. */
	private void installPlayStore(IBinder billingService) {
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
				new ComponentName("com.android.vending", "InAppBillingService"), billingService);
	}

	/** The billing server stand-in's config, parsed as the config task's worker does. */
	private BillingConfiguration serverConfig() throws Exception {
		InputStream in = getClass().getResourceAsStream("/stubserver/billing-config.json");
		final JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		final AtomicReference<Object> result = new AtomicReference<Object>();
		Thread worker = new Thread() {
			@Override
			public void run() {
				try {
					result.set(new BillingConfigurationManager(context, new DefaultBillingSettings()).parseConfiguration(json));
				} catch (Exception e) {
					result.set(e);
				}
			}
		};
		worker.start();
		while (worker.isAlive()) {
			shadowOf(Looper.getMainLooper()).idle();
			worker.join(10);
		}
		if (result.get() instanceof Exception) {
			throw (Exception) result.get();
		}
		return (BillingConfiguration) result.get();
	}

	/** The upgrade button's flow once the config has arrived: the wait dialog, then what it leads to. */
	private HostActivity upgrade(BillingConfiguration config) {
		HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
		WaitingDialogPresenter presenter = new WaitingDialogPresenter("HomeFragment", false);
		presenter.showDialog(host.getSupportFragmentManager());
		shadowOf(Looper.getMainLooper()).idle();
		presenter.onConfigLoaded(config);
		shadowOf(Looper.getMainLooper()).idle();
		return host;
	}

	@Test
	public void billingScreenShowsTheSellablesFromTheConfig() throws Exception {
		installPlayStore(new ListingPlayStore());
		HostActivity host = upgrade(serverConfig());

		Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(AvgBillingActivity.class.getName(), started.getComponent().getClassName());
		AvgBillingActivity screen = Robolectric.buildActivity(AvgBillingActivity.class, started).setup().get();
		WebView page = (WebView) screen.findViewById(R.id.webView);
		ShadowWebView shadowPage = shadowOf(page);
		assertTrue(shadowPage.getLastLoadedUrl().endsWith("/mobile/inapp/templates/default.jsp?lang=en_US"));

		shadowPage.getWebViewClient().onPageFinished(page, shadowPage.getLastLoadedUrl());
		String script = shadowPage.getLastLoadedUrl();
		assertTrue(script.startsWith("javascript:buildUI("));
		JSONArray items = new JSONObject(script.substring("javascript:buildUI(".length(), script.length() - 1))
				.getJSONArray("items");
		assertEquals(3, items.length());
		assertEquals("zen_pro_monthly", items.getJSONObject(0).getString("sku"));
		assertEquals("$1.99", items.getJSONObject(0).getString("price"));
		assertFalse(items.getJSONObject(0).getBoolean("is_bought"));
		assertEquals("zen_pro_yearly", items.getJSONObject(1).getString("sku"));
		assertEquals("$1.99", items.getJSONObject(1).getString("price"));
		// the Fortumo item has no price: nothing to buy it with
		assertFalse(items.getJSONObject(2).has("price"));
	}

	@Test
	public void purchaseWithThePlayStandInEndsUnpaidAndTellsTheUser() throws Exception {
		installPlayStore(new Binder());
		// the label the no-items message names; the manifest gives the application none yet
		context.getApplicationInfo().labelRes = R.string.billing_actionbar_title;
		HostActivity host = upgrade(serverConfig());

		assertNull(shadowOf(host).getNextStartedActivityForResult());
		NoItemsDialog told = null;
		for (Fragment fragment : host.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof NoItemsDialog) {
				told = (NoItemsDialog) fragment;
			}
		}
		assertNotNull(told);
		assertTrue(told.getDialog().isShowing());
		assertEquals(context.getString(R.string.billing_no_items, context.getString(R.string.billing_actionbar_title)),
				((TextView) told.getDialog().findViewById(android.R.id.message)).getText().toString());
		assertFalse(context.getSharedPreferences("billing", Context.MODE_PRIVATE).getBoolean("purchased", false));
		assertNull(context.getSharedPreferences("billing", Context.MODE_PRIVATE).getString("sellable_id", null));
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
		installPlayStore(new Binder());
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
