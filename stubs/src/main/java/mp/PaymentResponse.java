package mp;

import android.content.Intent;

import java.util.Date;

/**
 * Stand-in for the Fortumo SDK's {@code PaymentResponse} (not served by any registry), with only the
 * members the app calls. The stand-in's payment screen takes no payment, so every response it reads
 * is a failed payment: no payment code, no price, never the billed status.
 */
public class PaymentResponse {
	/** The SDK's status of a payment that did not go through. */
	public static final int BILLING_STATUS_FAILED = 3;

	private final Date date = new Date();

	public PaymentResponse(Intent data) {
	}

	public int getBillingStatus() {
		return BILLING_STATUS_FAILED;
	}

	public Date getDate() {
		return date;
	}

	public String getPaymentCode() {
		return null;
	}

	public String getPriceAmount() {
		return null;
	}

	public String getPriceCurrency() {
		return null;
	}
}
