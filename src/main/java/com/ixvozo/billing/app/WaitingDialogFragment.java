/*
 * Non-cancelable waiting dialog shown while the billing configuration loads, which then decides
 * how the purchase continues. A loaded configuration arrives through onConfigLoaded; if the
 * fragment has no activity yet, pendingShow defers the decision until onStart has read the
 * arguments. Once attached, proceedWithPurchase dismisses the dialog and then does one of three
 * things: it shows the Play Services error dialog and clears the configuration cache, shows
 * NoItemsDialog, or launches BillingPurchaseFlow. The Google item check reads the cached
 * configuration, while the price check reads the delivered one.
 */
package com.ixvozo.billing.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvozo.billing.StoreType;
import com.ixvozo.billing.error.configuration.ConfigurationException;
import com.ixvozo.billing.integration.BillingConfiguration;
import com.ixvozo.billing.integration.BillingConfigurationCache;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.components.WaitDialogFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class WaitingDialogFragment extends WaitDialogFragment implements
		ConfigCallback {

	/**
	 * Null until onConfigLoaded; with a null configuration, proceedWithPurchase only dismisses the
	 * dialog.
	 */
	private BillingConfiguration configuration = null;
	private String fromWhere;
	private boolean fromWidget;
	/**
	 * Set when the configuration arrives before the fragment has an activity.
	 */
	private boolean pendingShow = false;
	private boolean isDirectBilling;
	private String testGroup;


	/**
	 * @return creates a new instance and populates its parameters in a
	 *         Bundle
	 */
	public static WaitingDialogFragment newInstance(String fromWhere, boolean fromWidget, boolean isDirectBilling, String testGroup) {
		WaitingDialogFragment newFragment = new WaitingDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putString("fromWhereExtra", fromWhere);
		bundle.putBoolean("fromWidgetExtra", fromWidget);
		bundle.putBoolean("isDirectBilling", isDirectBilling);
		bundle.putString("testGroup", testGroup);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = super.onCreateView(inflater, container,
				savedInstanceState);
		if (getDialog() != null) {
			getDialog().setCancelable(false);
			getDialog().setCanceledOnTouchOutside(false);
		}

		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		Bundle bundle = getArguments();
		// Arguments are read only while fromWhere is still empty, normally on the first start.
		if (TextUtils.isEmpty(fromWhere)
				&& bundle.containsKey("fromWhereExtra")) {
			fromWhere = bundle.getString("fromWhereExtra");
			fromWidget = bundle.getBoolean("fromWidgetExtra");
			isDirectBilling = bundle.getBoolean("isDirectBilling");
			testGroup = bundle.getString("testGroup");
			// Picks up a configuration that arrived before attachment.
			if (pendingShow) {
				proceedWithPurchase();
			}
		} else {
			Logger.error("Must provide fromWhere string, using the 'newInstance' method");
		}
	}

	@Override
	public void onConfigLoaded(BillingConfiguration config) {
		this.configuration = config;
		proceedWithPurchase();
	}

	@Override
	public void onCancel(DialogInterface dlgInt) {
		super.onCancel(dlgInt);
		// Local broadcast, seen only by receivers inside this app.
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
				new Intent("BillingWaitingDialog.ACTION_DIALOG_CANCELED"));
	}

	// SOME HELPER METHODS

	/**
	 * Will check the Json from the server and return if any item is valid - has
	 * a valid price
	 * 
	 * @return true if no item has a price
	 */
	private boolean noItemsAvailable() {
		// Returns true for a missing or empty items array. The loop stops at the first item with a
		// non-empty price: for [{}, {"price":"1.99"}] the first item gives an empty string and the
		// second ends the loop with false. Non-object entries are skipped.
		JSONArray itemsArr = configuration.json.optJSONArray("items");
		boolean noItems = true;
		if (itemsArr != null && itemsArr.length() > 0) {
			for (int i = 0; i < itemsArr.length() && noItems; i++) {
				JSONObject jsonObj = itemsArr.optJSONObject(i);
				if (jsonObj != null) {
					String price = jsonObj.optString("price");
					noItems = TextUtils.isEmpty(price);
				}
			}
		}
		return noItems;
	}

	private boolean checkGooglePlayServices(FragmentActivity activity) {
		int playServicesResult = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getContext());
		// On failure the Play Services resolution dialog is shown and the caller abandons the
		// purchase.
		if (playServicesResult != ConnectionResult.SUCCESS) {
			GooglePlayServicesUtil.getErrorDialog(playServicesResult,
					activity, 0 /*
								 * request code - 0 = don't care about the
								 * activity
								 */).show();
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 
	 * @param type
	 *            store type to check
	 * @return true if the cached configuration has an item from the given store
	 * 
	 */
	private boolean hasMarketItem(StoreType type) {
		boolean isAvailable = false;
		JSONArray itemsArr = getItemsArray();
		if (itemsArr != null) {
			for (int i = 0; i < itemsArr.length(); i++) {
				JSONObject jsonObj = itemsArr.optJSONObject(i);
				if (jsonObj != null) {
					String storeTypeSymbol = jsonObj.optString("market");
					// optString yields an empty string for a missing market, so only one-character
					// symbols reach StoreType.fromSymbol.
					if (storeTypeSymbol != null
							&& storeTypeSymbol.length() == 1) {
						StoreType curStoreType = StoreType
								.fromSymbol(storeTypeSymbol.charAt(0));
						if (curStoreType == type) {
							isAvailable = true;
							break;
						}
					}
				}
			}
		}
		return isAvailable;
	}

	private JSONArray getItemsArray() {
		BillingConfigurationCache cache = new BillingConfigurationCache(
				getContext());
		JSONArray arr = null;
		try {
			// The items come from the cached configuration, not from the one passed to
			// onConfigLoaded; with no cache the array stays null and hasMarketItem returns false.
			BillingConfiguration config = cache.loadConfiguration();
			arr = config.json.optJSONArray("items");
		} catch (ConfigurationException e) {
			// no cached configuration, the array stays null
		}
		return arr;
	}

	private void startPurchaseFlow(FragmentActivity activity) {
		// Built with the application context, then given the current activity through setContext
		// before launching.
		BillingPurchaseFlow flow = new BillingPurchaseFlow(activity
				.getApplicationContext(), fromWhere, isDirectBilling, testGroup);
		flow.setContext(getActivity());
		flow.launch(configuration);
		// A widget launch finishes its host activity once the flow is launched.
		if (fromWidget) {
			activity.finish();
		}

	}

	private void showNoItemsDialog(FragmentActivity activity) {
		NoItemsDialog dialog = NoItemsDialog.newInstance(fromWidget);
		try {
			// Any failure to show the dialog is logged rather than thrown.
			dialog.show(activity.getSupportFragmentManager(), null);
		} catch (Exception exception) {
			Logger.error(exception);
		}
	}

	private void proceedWithPurchase() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			pendingShow = true;
		} else {
			pendingShow = false;
			// Dismissed first, so the waiting dialog is gone whichever branch follows.
			dismissAllowingStateLoss();
			if (configuration != null) {
				// A Google item with Play Services unavailable ends here with the cache cleared;
				// otherwise an enabled configuration without any priced item shows NoItemsDialog,
				// and anything else launches the purchase flow.
				if (hasMarketItem(StoreType.GOOGLE)
						&& !checkGooglePlayServices(activity)) {
					new BillingConfigurationCache(getContext()).dumpCache();
				} else {
					if (configuration.isEnabled() && noItemsAvailable()) {
						showNoItemsDialog(activity);
					} else {
						startPurchaseFlow(activity);
					}
				}
			}
		}
	}

}
