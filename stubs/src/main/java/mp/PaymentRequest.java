/*
 * Each builder setter keeps one value and returns the builder, so calls can be chained; build
 * copies those values into the request, and toIntent puts each one into an extra under its field's
 * name.
 */
package mp;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Fortumo SDK's {@code PaymentRequest} (not served by any registry), with only the
 * members the app calls. Its intent names the SDK's payment screen, {@link MpActivity}, which
 * takes no payment.
 */
public class PaymentRequest {
	private final String serviceId;
	private final String appSecret;
	private final String displayString;
	private final String productName;
	private final int type;
	private final int icon;

	PaymentRequest(PaymentRequestBuilder builder) {
		serviceId = builder.serviceId;
		appSecret = builder.appSecret;
		displayString = builder.displayString;
		productName = builder.productName;
		type = builder.type;
		icon = builder.icon;
	}

	public Intent toIntent(Context context) {
		Intent intent = new Intent();
		intent.setClassName(context, "mp.MpActivity");
		intent.putExtra("serviceId", serviceId);
		intent.putExtra("appSecret", appSecret);
		intent.putExtra("displayString", displayString);
		intent.putExtra("productName", productName);
		intent.putExtra("type", type);
		intent.putExtra("icon", icon);
		return intent;
	}

	public static class PaymentRequestBuilder {
		private String serviceId;
		private String appSecret;
		private String displayString;
		private String productName;
		private int type;
		private int icon;

		public PaymentRequestBuilder setService(String serviceId, String appSecret) {
			this.serviceId = serviceId;
			this.appSecret = appSecret;
			return this;
		}

		public PaymentRequestBuilder setDisplayString(String displayString) {
			this.displayString = displayString;
			return this;
		}

		public PaymentRequestBuilder setProductName(String productName) {
			this.productName = productName;
			return this;
		}

		public PaymentRequestBuilder setType(int type) {
			this.type = type;
			return this;
		}

		public PaymentRequestBuilder setIcon(int icon) {
			this.icon = icon;
			return this;
		}

		public PaymentRequest build() {
			return new PaymentRequest(this);
		}
	}
}
