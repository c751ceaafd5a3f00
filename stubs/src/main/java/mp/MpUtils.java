package mp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Fortumo SDK's {@code MpUtils} (not served by any registry), with only the
 * members the app calls. No payment has ever been made through it: the purchase history and the
 * fetched prices are empty lists, and no operator is supported.
 */
public final class MpUtils {

	private MpUtils() {
	}

	public static List<String> getFetchedPriceData(Context context, String serviceId, String appSecret) {
		return new ArrayList<String>();
	}

	public static List<PaymentResponse> getPurchaseHistory(Context context, String serviceId, String appSecret,
			int timeout) {
		return new ArrayList<PaymentResponse>();
	}

	public static boolean isSupportedOperator(Context context, String serviceId, String appSecret, long timeout) {
		return false;
	}

	public static void enablePaymentBroadcast(Context context, String permission) {
	}
}
