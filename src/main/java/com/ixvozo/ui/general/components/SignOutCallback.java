/*
 * Listener used for signing out. Whatever ResultCode arrives, it clears the stored UaClient data,
 * marks the client inactive and refreshes the ZenLoginFragment, so local state is dropped even
 * when the server reports a failure.
 */
package com.ixvozo.ui.general.components;

import android.content.Context;

import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.toolkit.zen.client.ResultListener;
import com.ixvozo.toolkit.zen.client.UaClient;

class SignOutCallback implements ResultListener{
	final ZenLoginFragment fragment;
	final Context context;
	SignOutCallback(final ZenLoginFragment fragment, final Context context){
		this.fragment = fragment;
		this.context = context;
	}
	@Override
	public void onResult(ResultCode resultCode) {
		UaClient.clearData(context);
		UaClient.setActive(context, false);
		fragment.refreshView();
	}

	@Override
	public void onResponse(Product product, int responseCode, String response) {
		// no implementation needed.
	}
}
