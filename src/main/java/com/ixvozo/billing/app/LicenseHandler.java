/*
 * Records a purchase from a message whose what is 200 and whose obj is a JSONObject: the "lic"
 * value and the StoreType of the first "market" character go to PurchaseRecorder.recordPurchase,
 * and an event is reported only after that call returns.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.billing.StoreType;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseHandler extends Handler {

	private Context context;

	public LicenseHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 200) {
			try {
				JSONObject jsonObj = (JSONObject) msg.obj;
				String licenseKey = jsonObj.getString("lic");
				PurchaseRecorder pr = new PurchaseRecorder(context);


				StoreType st = null;
				String marketArg = jsonObj.getString("market");
				// A missing key makes getString throw, so nothing is recorded; an empty market
				// leaves st null, and recordPurchase then stores no market or IMSI.
				if (marketArg != null && marketArg.length() > 0) {
					char value = marketArg.charAt(0);
					st = StoreType.fromSymbol(value);
				}
				pr.recordPurchase(licenseKey,st);
				EventReporter.report(context, 26000, 26002, null);

			}
			catch (JSONException e) {
				Logger.info("Failed getting license key from JSON object");
			}

		}
	}
}
