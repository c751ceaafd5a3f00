package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store's in-app billing service interface (AIDL, API 3), which no registry
 * serves, in the form the AIDL tool generates: the interface with its {@code Stub} and
 * {@code Stub.asInterface}, with only the members the app calls. A binder that is not a local
 * {@code Stub} stands for the Play Store app on the other side; it answers as an account that owns
 * nothing and cannot pay: no products, an empty purchase list (not null), no buy intent.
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
			private static final int RESULT_ITEM_UNAVAILABLE = 4;
			private static final int RESULT_ITEM_NOT_OWNED = 8;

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
				Bundle response = response(RESULT_OK);
				response.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
				return response;
			}

			@Override
			public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
					String developerPayload) {
				return response(RESULT_ITEM_UNAVAILABLE);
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

			private static Bundle response(int code) {
				Bundle response = new Bundle();
				response.putInt("RESPONSE_CODE", code);
				return response;
			}
		}
	}
}
