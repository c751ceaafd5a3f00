/*
 * Tests that collecting in-app purchases from a Play Store billing service drops a purchase with
 * no payload, keeps the others and consumes none. A fake billing stub answers getPurchases with
 * two purchase records and counts consumePurchase calls. The test passes it, with the app context
 * and an empty list, to PlaystoreStore.collectInAppPurchases, then checks the list and the
 * counter.
 */
package com.ixvozo.billing.playstore;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.ixvozo.billing.BillingPurchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlaystoreStoreTest {

	/** A Play Store holding two in-app purchases: one made elsewhere, with no payload, and one of ours. */
	static class PlayStoreWithPurchases extends IInAppBillingService.Stub {
		/**
		 * Counts consumePurchase calls, so the test can check that collecting consumes nothing.
		 */
		int consumed;

		@Override
		public int isBillingSupported(int apiVersion, String packageName, String type) {
			// 0 is the billing API's OK response code.
			return 0;
		}

		@Override
		public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
			return new Bundle();
		}

		@Override
		public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
			return new Bundle();
		}

		@Override
		public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
			// Both records take the current time as purchaseTime, so their age does not depend on
			// when the test runs.
			long now = System.currentTimeMillis();
			Bundle response = new Bundle();
			// The first record has an empty developerPayload; the second carries a JSON payload
			// escaped inside its JSON string.
			response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>(Arrays.asList(
					"{\"orderId\":\"1\",\"productId\":\"other_item\",\"purchaseToken\":\"t1\",\"purchaseTime\":" + now
							+ ",\"purchaseState\":0,\"developerPayload\":\"\"}",
					"{\"orderId\":\"2\",\"productId\":\"zen_pro_once\",\"purchaseToken\":\"t2\",\"purchaseTime\":" + now
							+ ",\"purchaseState\":0,\"developerPayload\":\"{\\\"pver\\\":1,\\\"expt\\\":365}\"}")));
			return response;
		}

		@Override
		public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
			consumed++;
			return 0;
		}
	}

	@Test
	public void purchaseWithoutPayloadIsSkippedAndTheOthersStillCount() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PlayStoreWithPurchases store = new PlayStoreWithPurchases();
		ArrayList<BillingPurchase> purchases = new ArrayList<BillingPurchase>();

		// Fills the given list from the store's purchases.
		PlaystoreStore.collectInAppPurchases(context, store, purchases);

		// Of the two records, only the one with a payload is expected.
		assertEquals(1, purchases.size());
		assertEquals("zen_pro_once", purchases.get(0).getName());
		assertEquals(0, store.consumed);
	}
}
