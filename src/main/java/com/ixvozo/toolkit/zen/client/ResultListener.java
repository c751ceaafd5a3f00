/*
 * Receives either a raw status code and body tagged with a Product, or a ResultCode.
 */
package com.ixvozo.toolkit.zen.client;

public interface ResultListener {
	public void onResponse(Product product, int statusCode, String body);
	public void onResult(ResultCode code);
}
