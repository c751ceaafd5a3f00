package com.android.vending.billing;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store's in-app billing service interface (AIDL, API 3), which no registry
 * serves, in the form the AIDL tool generates: the interface with its {@code Stub} and
 * {@code Stub.asInterface}, with only the members the app calls. A binder that is not a local
 * {@code Stub} stands for the Play Store app on the other side; it answers as an account that owns
 * nothing and does not pay: the store's catalogue of the app's products, an empty purchase list (not
 * null), and a buy intent for the store's purchase screen ({@link StorePurchaseActivity}), which
 * this account leaves without paying.
 */
public interface IInAppBillingService extends IInterface {

	int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

	Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
			throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	abstract class Stub extends Binder implements IInAppBillingService {
		private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IInAppBillingService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface local = obj.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IInAppBillingService) {
				return (IInAppBillingService) local;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		/** The Play Store's side, answering as an unpaid account. */
		private static class Proxy implements IInAppBillingService {
			private static final int RESULT_OK = 0;
			private static final int RESULT_ITEM_NOT_OWNED = 8;

			/**
			 * The store's catalogue: the app's products, the Play sellables of the billing config of the
			 * servers' stand-in, as productId, type, title, price, price_amount_micros, price_currency_code.
			 */
			private static final String[][] PRODUCTS = {
					{"zen_pro_monthly", "subs", "Pro, monthly", "$1.99", "1990000", "USD"},
					{"zen_pro_yearly", "subs", "Pro, yearly", "$14.99", "14990000", "USD"},
			};

			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			@Override
			public int isBillingSupported(int apiVersion, String packageName, String type) {
				return RESULT_OK;
			}

			@Override
			public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
				ArrayList<String> details = new ArrayList<String>();
				ArrayList<String> skus = skusBundle.getStringArrayList("ITEM_ID_LIST");
				for (String[] product : PRODUCTS) {
					if (skus.contains(product[0]) && product[1].equals(type)) {
						details.add(details(product));
					}
				}
				Bundle response = response(RESULT_OK);
				response.putStringArrayList("DETAILS_LIST", details);
				return response;
			}

			/**
			 * The store's purchase screen for the product, which the account leaves without paying. The
			 * store makes its intent in its own process; the stand-in, in the app's, with the app's.
			 */
			@Override
			public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
					String developerPayload) {
				Intent purchase = new Intent().setClassName(packageName, StorePurchaseActivity.class.getName());
				Bundle response = response(RESULT_OK);
				response.putParcelable("BUY_INTENT",
						PendingIntent.getActivity(ActivityThread.currentApplication(), 0, purchase, 0));
				return response;
			}

			@Override
			public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
				Bundle response = response(RESULT_OK);
				response.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<String>());
				response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
				response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<String>());
				return response;
			}

			@Override
			public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
				return RESULT_ITEM_NOT_OWNED;
			}

			private static String details(String[] product) {
				try {
					return new JSONObject().put("productId", product[0]).put("type", product[1])
							.put("title", product[2]).put("description", product[2]).put("price", product[3])
							.put("price_amount_micros", Long.parseLong(product[4]))
							.put("price_currency_code", product[5]).toString();
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}

			private static Bundle response(int code) {
				Bundle response = new Bundle();
				response.putInt("RESPONSE_CODE", code);
				return response;
			}
		}
	}
}
