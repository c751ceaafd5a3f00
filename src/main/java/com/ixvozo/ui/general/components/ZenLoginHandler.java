/*
 * Drives a two-step login and turns its outcome into a LoginResult for a LoginLoader. The first
 * response, for Product.UA, is parsed for the account id, hash and token. On success the token
 * goes to UaCommAction with this same object as callback, so the second response arrives here for
 * another product and is parsed for the ZEN ids and tokens. A failed step ends in finishWithError
 * with the errorType the parsers last set, while success packs the parsed values into a Bundle.
 * Both endings hand a result to the loader and post an Analytics event.
 */
package com.ixvozo.ui.general.components;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.toolkit.zen.CallbackHandler;
import com.ixvozo.toolkit.zen.ReportBuilder;
import com.ixvozo.toolkit.zen.UaCommAction;
import com.ixvozo.toolkit.zen.client.Product;
import com.ixvozo.toolkit.zen.client.ResultCode;
import com.ixvozo.toolkit.zen.client.ResultListener;

import org.json.JSONObject;

/**
 * this is the callback class for LoginLoader. it deals with parsing response and building result.
 * 
 * */
public class ZenLoginHandler implements ResultListener {
	private String loginName;
	private final String password;
	private int mode;
	private  boolean rememberLogin;
	private  Bundle extras;
	private  Context appContext;
	private final ReportBuilder zenConfig;
	private LoginLoader loader;
	/**
	 * Reported on failure; stays CONNECTION_ERROR when the request could not be sent (code -1) or
	 * when the code matches none of the checked values, e.g. a 500.
	 */
	private ResultCode errorType = ResultCode.CONNECTION_ERROR;
	private String uaId;
	private String uaHash;
	private String adminToken;
	private String deviceId;
	private String zenId;
	private String deviceToken;
	private String uaToken;
	private String errorTag;
	
	
	public ZenLoginHandler(Context context, String loginName, String password,
			ReportBuilder zenConfig, int mode, boolean rememberLogin, Bundle extras, LoginLoader loader, String errorTag) {
		this.appContext = context.getApplicationContext();
		this.loginName = loginName;
		this.password = password;
		this.zenConfig = zenConfig;
		this.mode = mode;
		this.rememberLogin = rememberLogin;
		this.extras = extras;
		this.loader = loader;
		this.errorTag = errorTag;
	}



	@Override
	public void onResult(ResultCode resultCode) {}

	@Override
	public void onResponse(Product product, int responseCode,
			String response) {
		// Responses are told apart only by product, so anything other than UA is handled as the
		// ZEN step.
		if (product == Product.UA){
			if(parseUaResponse(responseCode, response))
				UaCommAction.launch(appContext, new CallbackHandler(this), uaToken, rememberLogin, zenConfig, "loginFragment");
			else{
				//something went wrong in the create UA
				finishWithError(errorType);
			}
		} 
		else {
			if(parseZenResponse(responseCode, response))
				finishWithSuccess();
			else
				finishWithError(errorType);
		}
		
	}
	
	/**
	 * Returns true only for a 200 or 201 whose JSON holds accountId, hash and token. Otherwise it
	 * sets errorType: 412 gives VERIFICATION_ERROR, 401, 404 or 409 give UNAUTHORIZED, and a parse
	 * failure gives DATA_ERROR.
	 */
	private boolean parseUaResponse(int responseCode, String response){
		boolean res = false;
		if (responseCode == -1)
			Logger.error("Failed sending create UA request");
		else {
			Logger.log("create UA response code: " + responseCode);
			if (responseCode == 412)
				errorType = ResultCode.VERIFICATION_ERROR;
			else if (responseCode == 401 || responseCode == 404
					|| responseCode == 409)
				errorType = ResultCode.UNAUTHORIZED;
			else if (responseCode == 201 || responseCode == 200) {
				try {
					// the response holds the account token and hash, so it is not logged
					Logger.log("CREATE UA RESPONSE received");
					JSONObject uaResponseJson = new JSONObject(response);
					uaId = uaResponseJson.getString("accountId");
					uaHash = uaResponseJson.getString("hash");
					uaToken = uaResponseJson.getString("token");
					res = true;
				} catch (Exception e) {
					Logger.error("Error while trying to parse the UA LOGIN response");
					errorType = ResultCode.DATA_ERROR;
				}
			}
		}
		return res;
	}
	
	/**
	 * Follows the UA parser, but here only 200 succeeds and only 401 maps to UNAUTHORIZED; a 201
	 * or 404 keeps whatever errorType was set before.
	 */
	private boolean parseZenResponse(int responseCode, String response){
		boolean res = false;
		if (responseCode == -1)
			Logger.error("Failed sending create UA request");
		else{
			Logger.log("create ZEN response code: " + responseCode);
			if (responseCode == 401)
				errorType = ResultCode.UNAUTHORIZED;
			else if (responseCode == 412)
				errorType = ResultCode.VERIFICATION_ERROR;
			else if (responseCode == 200)
			{
				try {
					// the response holds admin and device tokens, so it is not logged
					Logger.log("CREATE ZEN RESPONSE received");
					JSONObject zenResponseJson = new JSONObject(response);
					zenId = zenResponseJson.getString("id");
					adminToken = zenResponseJson.getString("token");
					// Only the first entry of devices is read; an empty or missing array throws
					// and ends as DATA_ERROR.
					JSONObject deviceObj = zenResponseJson.getJSONArray("devices").getJSONObject(0);
					deviceToken = deviceObj.getString("token");
					deviceId = deviceObj.getString("id");
					res = true;
					
				} catch (Exception e) {
					Logger.error("Error while trying to parse the ZEN LOGIN response");
					errorType = ResultCode.DATA_ERROR;
				}
			}
		}
		return res;
	}

	/**
	 * loginName is stored twice, under login_name and ua_user_name, and the caller's extras travel
	 * nested under extra_login_broadcast.
	 */
	private void finishWithSuccess(){
		
		Bundle data = new Bundle();
		data.putString("extra_joined", "false");
		data.putString("zen_id", zenId);
		data.putString("admin_token", adminToken);
		data.putString("device_id", deviceId);
		data.putString("device_token", deviceToken);
		data.putString("login_name", loginName);
		data.putString("ua_id", uaId);
		data.putString("ua_hash", uaHash);
		data.putString("ua_user_name", loginName);
		
		data.putBundle("extra_login_broadcast", extras);
		notifyLoader(true, ResultCode.SUCCESS, data);
		// A mode of 0 is logged as the create button and any other value as the login button.
		Analytics.trackEvent(appContext, "Login_screen", 
				(mode==0)?
						"MyAccout_create_button":
							"MyAccout_login_button","Success", 0);
	}
	
	private void finishWithError(ResultCode resultCode){
		notifyLoader(false, resultCode, null);
		// The event label is errorTag with _Error appended, so a null tag produces null_Error.
		Analytics.trackEvent(appContext, "Login_screen", 
				(mode==0)?
						"MyAccout_create_button":
							"MyAccout_login_button",errorTag+"_Error", 0);
	}
	
	/**
	 * rememberLogin from the constructor is copied into every result; with no loader set, the
	 * result is built and dropped.
	 */
	private void notifyLoader(boolean success, ResultCode resultCode, Bundle data){
		LoginResult result = new LoginResult(success, resultCode, rememberLogin, data);
		if (loader != null)
			loader.setResult(result);
	}
}
