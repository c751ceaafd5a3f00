/*
 * Result listener that asks UaClient to refresh with the stored context whenever a result arrives,
 * whatever its code; per-product responses are ignored.
 */
package com.ixvozo.ui.general.customviews;

import android.content.Context;

import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.client.ResultListener;
import com.ixvozo.toolkit.zen.client.UaClient;

class ZenLoginCallback implements ResultListener {

	final ZenAppDialog dialog;
	final Context context;

	ZenLoginCallback(ZenAppDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onResult(ResultCode result) {
		UaClient.refresh(context);
	}
	
	@Override
	public void onResponse(Product product, int result, String errMsg) {

	}
}
