/*
 * Purchase screen that either loads a web template listing the billing options or, when the
 * launching intent asks for direct billing, starts a billing task for the Google Play sellable
 * without showing the page. onCreate first parses the BILLING_CONFIGURATION extra into configJson
 * and templateUrl, and both paths depend on that step. On the web path, BillingWebViewClient hands
 * configJson to the page once it loads, and page scripts reach WebAppInterface. Purchase results
 * arrive through onPurchase, onUpgrade and onDismiss, which forward them to the delegate and, in
 * the direct flow, close the screen. onDestroy reports UNKNOWN_FAILURE if no purchase was
 * recorded.
 */
package com.ixvozo.billing.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.ixvozo.billing.BillingActivity;
import com.ixvozo.billing.BillingPreferences;
import com.ixvozo.billing.BillingPurchase;
import com.ixvozo.billing.R;
import com.ixvozo.billing.gms.WebAppInterface;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.ConfigurationSellable;
import com.ixvozo.billing.integration.PurchaseResult;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.license.LicenseManager;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.task.ServerConfig;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Displays the available billing options of this application in a web view,
 * or starts direct billing for the configured sellable.
 */
public class AvgBillingActivity extends BillingActivity {

	/**
	 * Parsed from the intent in loadConfiguration; stays null when the extra is missing.
	 */
	private BillingConfiguration billingConfiguration;
	/**
	 * Package-private, like the three fields below, because BillingWebViewClient reads them; null
	 * when loading the configuration failed, which makes onCreate log and stop.
	 */
	String configJson;
	WebAppInterface webAppInterface;
	LinearLayout loadingView;
	WebView webView;
	private String templateUrl;
	private String analyticsSource;
	/**
	 * Caches the direct billing decision: null until first read from the intent, then overwritten
	 * in onCreate with whether the direct billing task actually started.
	 */
	private Boolean directBillingFlag = null;

	/**
	 * Fallback when the configuration has no templateUrl: the default template on the configured
	 * server, with the locale query appended.
	 */
	private String buildTemplateUrl() {
		String serverUrl = new ServerConfig(getApplicationContext())
				.getServerUrl();
		return serverUrl + "/mobile/inapp/templates/default.jsp"
				+ getLocaleQuery();
	}

	/**
	 * With a US English default locale this yields ?lang=en_US.
	 */
	private String getLocaleQuery() {
		return String.format("?lang=%s", Locale.getDefault().toString());
	}

	@Override
	@SuppressLint("NewApi")
	protected void onStart() {
		super.onStart();
		Analytics.trackScreen(this, "AvgBillingActivity");
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gms_activity);
		loadingView = (LinearLayout) findViewById(R.id.loadingView);
		webView = (WebView) findViewById(R.id.webView);
		Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
		setupToolbar(toolbar, getString(R.string.billing_actionbar_title), false);
		// Must run before anything below, since it sets configJson, templateUrl, analyticsSource
		// and billingConfiguration.
		loadConfiguration(this);
		if (TextUtils.isEmpty(configJson)) {
			Logger.error("json returned empty");
		} else {
			if (isDirectBillingFlow()) {
				loadingView.setVisibility(View.GONE);
				ConfigurationSellable sellable = billingConfiguration.getGooglePlaySellable();
				if (sellable == null){
					Logger.error("Unable to preform directBilling. Error in getting the sellable");
				}
				// If the sellable is null, startDirectBilling returns false and the flag is stored
				// as false, so the check below takes the web view path instead.
				directBillingFlag = startDirectBilling(sellable);
			}
			if (!isDirectBillingFlow()){
				if (TextUtils.isEmpty(templateUrl)) {
					Logger.error("url was not found in server response!");
					return;
				} else {
					Logger.debug("AvgBillingActivity: got url: " + templateUrl);
					setupWebView();
					webView.loadUrl(templateUrl);
				}
			}
			// The impression is logged on both paths, with the analytics label as origin.
			logPurchaseEvent(this, getTestGroup(), "purchase_impression",
					getAnalyticsLabel(), getCameFrom(), 0);
			// Broadcast limited to this app's package, carrying where the screen was opened from.
			Intent intent = new Intent("opened_purchase_screen");
			intent.putExtra("source", getCameFrom());
			intent.setPackage(getPackageName());
			sendBroadcast(intent);
		}
	}
	
	/**
	 * Reads IS_DIRECT_BILLING from the intent on first use and caches it; without that extra it
	 * logs and returns false on every call, leaving the cache null.
	 */
	final boolean isDirectBillingFlow(){
		boolean isDirectBilling = false;
		if (directBillingFlag != null){
			isDirectBilling = directBillingFlag;
		} else {
			Bundle extras = getIntent().getExtras();
			if (extras != null && extras.containsKey("IS_DIRECT_BILLING")) {
				directBillingFlag = extras.getBoolean("IS_DIRECT_BILLING", false);
				isDirectBilling = directBillingFlag;
			} 
			else {
				Logger.error("missing is_direct_billing param");
			}
		}
		return isDirectBilling;
	}
	
	/**
	 * Returns true only when a sellable exists and the billing task was started; the activity
	 * serves as context and as result listener.
	 */
	private boolean startDirectBilling(ConfigurationSellable sellable) {
		boolean isDirectBilling = false;
		if (sellable != null){			
			new BillingRequestTask(this, this, this,  new DefaultBillingSettings()).execute(sellable);
			logEvent(this, "direct_billing", "open", "DB_Launch_Dialog", 0);
			isDirectBilling = true;
		}
		return isDirectBilling;
	}

	/**
	 * Appends a non-empty test group to the event name: event purchase_impression with group B is
	 * sent as purchase_impression_B.
	 */
	public static void logPurchaseEvent(Context context, String testGroup,
			String event, String origin, String cameFrom, int value) {
		if (testGroup != null && !"".equals(testGroup)) {
			event += "_" + testGroup;
		}
		logEvent(context, event, origin, cameFrom, value);
	}

	public static void logEvent(Context context, String event, String origin,
			String cameFrom, int value) {
		Analytics.trackEvent(context, event, origin, cameFrom, value);
	}


	/**
	 * Each early return leaves configJson null.
	 */
	private void loadConfiguration(Context context) {
		// get info from bundle
		Bundle extras = getIntent().getExtras();
		if (extras == null || !extras.containsKey("BILLING_CONFIGURATION")) {
			Logger.error("missing configuration params");
			return;
		}
		billingConfiguration = (BillingConfiguration) extras.getParcelable("BILLING_CONFIGURATION");
		if (billingConfiguration == null || billingConfiguration.json == null) {
			Logger.error("server json is null");
			return;
		}

		JSONObject json = billingConfiguration.json;
		Logger.debug("@json from config: " + json.toString());
		// Missing keys give empty strings, so an absent templateUrl falls back to
		// buildTemplateUrl.
		analyticsSource = json.optString("analytics", "");
		templateUrl = json.optString("templateUrl", "");
		if (TextUtils.isEmpty(templateUrl)) {
			templateUrl = buildTemplateUrl();
		}
		// Persists the resolved template URL and analytics tag.
		BillingPreferences preferences = new BillingPreferences(context);
		preferences.saveTemplateAndTag(templateUrl, analyticsSource);
		// With a current license, the JSON gains an expire field: 0 for an unlimited license,
		// otherwise the license's expiration value.
		if (LicenseManager.getCurrentLicense() != null) {
			LicenseInfo licenseInfo = LicenseManager.getCurrentLicense();
			boolean isUnlimited = licenseInfo.isUnlimited();
			int expiration = isUnlimited ? 0 : licenseInfo.expiration;
			try {
				json.put("expire", expiration);
			} catch (JSONException e) {
				Logger.error(e);
			}
		}
		Logger.debug("@JsonString: " + json.toString());
		// Serialized last, so the page receives the expire field added above.
		configJson = json.toString();
	}

	@SuppressLint({"SetJavaScriptEnabled", "NewApi"})
	private void setupWebView() {
		// On API 11 and later a software layer lets the transparent background show the activity
		// behind the page.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			// enable webView background
			webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			webView.setBackgroundColor(Color.argb(0, 0, 0, 0));
		}

		webAppInterface = new WebAppInterface(this, getSupportFragmentManager(), billingConfiguration,
				getAnalyticsLabel(), getCameFrom(), getTestGroup());
		WebSettings settings = webView.getSettings();
		settings.setLoadsImagesAutomatically(true);
		settings.setJavaScriptEnabled(false);
		settings.setBuiltInZoomControls(false);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setVerticalScrollBarEnabled(true);
		webView.setHorizontalScrollBarEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// Page scripts reach the WebAppInterface under the name AV.
		webView.addJavascriptInterface(webAppInterface, "AV");

		settings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new BillingWebViewClient(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onRestoreInstanceState reads this back.
		outState.putString("analytics", analyticsSource);
		webView.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		analyticsSource = savedInstanceState.getString("analytics");

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// resultDelivered is set only by onPurchase, so leaving the screen any other way reports
		// an unknown failure.
		if (!resultDelivered && delegate != null) {
			delegate.onUpgrade(PurchaseResult.UNKNOWN_FAILURE);
		}
	}

	/**
	 * Prefers the analytics tag; otherwise uses the template URL's last path segment, e.g.
	 * default.jsp for the built-in template, or the whole URL when it has no path.
	 */
	private String getAnalyticsLabel() {
		if (!TextUtils.isEmpty(analyticsSource)) {
			return analyticsSource;
		} else {
			String lastSegment = Uri.parse(templateUrl).getLastPathSegment();
			if (lastSegment == null) {
				return templateUrl;
			} else {
				return lastSegment;
			}
		}
	}

	/**
	 * Congratulation dialog, dismissed in onDestroy if it is still showing.
	 */
	private AlertDialog dialog;
	private boolean resultDelivered;

	@Override
	public void onPurchase(BillingPurchase billingPurchase) {
		Logger.trace();

		if (delegate != null) {
			delegate.onPurchase(billingPurchase);
		}

		if (isDirectBillingFlow()){
			AvgBillingActivity.logEvent(this, "direct_billing", "result", "DB_purchase_succeeded", 0);
		}
		
		// Set before the dialog is built, so onDestroy won't report a failure.
		resultDelivered = true;
		// The dialog appears only if the purchase name matches a sellable in the configuration;
		// otherwise the screen closes at once.
		if(billingConfiguration.findSellable(billingPurchase.getName()) != null) {
			Logger.report(this, 26000, "b - ABA: 1 " + billingPurchase.getName());
			Logger.debug("now show the congratulation dialog");
			dialog = new AlertDialog.Builder(this).setIcon(
					R.drawable.dlg_ic_license).setTitle(
					R.string.congratulations).setMessage(
					R.string.your_license_has_been_activated_).setPositiveButton(
					R.string.ok, new DialogOkListener(this)).create();
			// Not cancelable, so it closes only through OK or a programmatic dismiss; either way
			// ResultDismissListener sets RESULT_OK and finishes.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setOnDismissListener(new ResultDismissListener(this));
			dialog.show();
		} else {
			Logger.debug("Got null sellable. cannot change license");
			Logger.report(this, 26000, "b - ABA: 2 null");
			finish();
		}
	}

	@Override
	public void onUpgrade(PurchaseResult result) {
		if (delegate != null) {
			delegate.onUpgrade(result);
		}
		if (isDirectBillingFlow()){
			Logger.debug("onPurchaseCancelled - direct billing canceled - closing activity");
			AvgBillingActivity.logEvent(this, "direct_billing",
					"result", "DB_Purchase_Canceled", 0);
			finish();
		}
	}

	@Override
	public void onDismiss(BillingPurchase billingPurchase) {
		if (delegate != null) {
			delegate.onDismiss(billingPurchase);
		}
		if (isDirectBillingFlow()){
			finish();
		}
	}
}
