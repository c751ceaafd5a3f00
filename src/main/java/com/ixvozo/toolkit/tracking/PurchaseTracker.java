/*
 * Records a purchase as one analytics "Purchase" event keyed by product id.
 */
package com.ixvozo.toolkit.tracking;

import android.content.Context;

import com.ixvozo.toolkit.analytics.Analytics;

/**
 * Tracks a purchase through the app's analytics.
 */
public final class PurchaseTracker {

	private PurchaseTracker() {
	}

	public static void trackPurchase(Context context, String orderId, String productId, String name, String price) {
		// A null order id is dropped: "Pro", "1.99" gives label "Pro 1.99".
		Analytics.trackEvent(context, "Purchase", productId, name + " " + price + (orderId == null ? "" : " " + orderId), null);
	}
}
