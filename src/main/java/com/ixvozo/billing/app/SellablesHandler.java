package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;

import org.json.JSONObject;

/**
 * A {@link Handler} implementation that stores the sellables returned by the billing server, keyed by store, and then triggers the
 * purchase check.
 */

class SellablesHandler extends Handler {
	private Context context;

	public SellablesHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only a 200 reply replaces the stored sellables; any other code keeps the previous value.
		if (msg.what == 200) {
			JSONObject result_sellables = (JSONObject) msg.obj;
			Logger.info("all relevant sellables json= " + result_sellables);
			context.getSharedPreferences("billing", Context.MODE_PRIVATE).edit()
					.putString("sellables_by_store", result_sellables.toString()).commit();
		}

		// The purchase check is requested whatever the reply was.
		EventReporter.post(context, 26000, 26001, null);
	}
}
