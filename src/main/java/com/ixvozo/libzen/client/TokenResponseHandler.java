/*
 * Receives the reply to a UA token request and turns it into one PasswordCallback call on the
 * owning requester.
 */
package com.ixvozo.libzen.client;

import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.toolkit.zen.client.ResultListener;

import org.json.JSONObject;

// handles UA token responses
class TokenResponseHandler implements ResultListener {
	
	final AntiTheftTokenRequester	owner;
	
	TokenResponseHandler(AntiTheftTokenRequester enclosingInstance) {
		this.owner	= enclosingInstance;
	}
	
	@Override
	public void onResult(ResultCode resultCode) {
	}

	@Override
	public void onResponse(Product product, int statusCode, String responseBody) {
		
		// Both 200 and 201 count as success. The body must be JSON with a string token field;
		// otherwise the exception leads to onPasswordFailed.
		boolean ok = statusCode == 201 || statusCode == 200;
		// Replies for any other product trigger no callback.
		if (product == Product.UA) {
			if(ok) {
				try {
					JSONObject responseJson = new JSONObject(responseBody);
					String token = responseJson.getString("token");
					owner.callback.onPasswordConfirmed(token);
				} catch (Exception e) {
					owner.callback.onPasswordFailed();
				}
			} else {
				owner.callback.onPasswordFailed();
			}	
		}		
	}	
}
