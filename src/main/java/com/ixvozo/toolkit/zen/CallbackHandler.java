/*
 * Turns Android Message objects into ResultListener.onResponse calls tagged with a fixed Product.
 * A String in msg.obj supplies the body and msg.what supplies the status code.
 */
package com.ixvozo.toolkit.zen;

import android.os.Handler;
import android.os.Message;

import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.client.ResultListener;

public class CallbackHandler extends Handler {
	
	private ResultListener listener = null;
	private final Product product;
	
	public CallbackHandler(ResultListener listener)
	{
		this(listener, Product.ZEN);
	}
	
	/** Replies of the given server. */
	public CallbackHandler(ResultListener listener, Product product)
	{
		this.listener = listener;
		this.product = product;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		// These defaults are kept when obj is not a String, so a null obj reports (product, -1,
		// "").
		String body="";
		int statusCode=-1;
		
		if (msg.obj instanceof String) {
			body=(String)msg.obj;
			statusCode=msg.what;
		}
		
		listener.onResponse(product,statusCode, body);
	}
}
