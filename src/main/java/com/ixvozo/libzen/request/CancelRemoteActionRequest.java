/*
 * Posts a request to cancel a list of actions for one app on one device, and reports the outcome
 * in a Log instead of throwing. loadDataFromNetwork reads the auth token and zen id from the app
 * settings when it runs, builds a JSON body from mActions, sends it with 10-second connect and
 * read timeouts, and stores the HTTP status in the Log's level. The Log also carries the app id as
 * title, the device id as summary and one entry per action, so a listener can tell which cancel
 * the result belongs to.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.state.Log;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class CancelRemoteActionRequest extends SpiceRequest<Log> {

	/**
	 * Must be non-null: the loop over it sits inside the body-building try, so a null array ends
	 * the call with the construct error before any connection opens.
	 */
	private String[] mActions;
	private String mDeviceId;
	private String mAppId;
	
	public CancelRemoteActionRequest(String deviceId, String appId, String actions[]) {
		super(Log.class);
		mDeviceId = deviceId;
		mAppId = appId;
		mActions = actions;
	}

	@Override
	public Log loadDataFromNetwork() throws Exception {
		String authToken = AVGZenApplication.getAppSettings().getAuthToken();
		String zenId = AVGZenApplication.getAppSettings().getZenId();
		
		// The Log is filled before the network step, so a failed send still returns the app id,
		// device id and actions.
		final Log result = new Log();
		result.setTitle(mAppId);
		result.setSummary(mDeviceId);
		String url = UrlUtils.getZenUrl() + "/action/zen/" + zenId + "/device/" + mDeviceId + "/app/" + mAppId + 
				"/cancel";
		
		Logger.d("CancelRemoteActionRequest->url=" + url);
		JSONObject postData = new JSONObject();
		String postDataString = null;
		try{
			JSONArray actions = new JSONArray();
			// Each action goes both into the Log and into the JSON array, in order; for actions
			// {"a","b"} the body is {"actions":["a","b"]} and the Log gets two entries.
			for(String action : mActions){
				result.addEntry(action);
				actions.put(action);				
			}
			
			postData.put("actions", actions);
			postDataString = postData.toString();
			Logger.d("CancelRemoteActionRequest: request body -> " + postDataString);
		}catch (Exception ex){
			Logger.e(ex.getMessage());
			throw new Exception("Fails when construct the request");			
		}
		
		HttpURLConnection conn = null;
		try {
			URL urlConnect = new URL(url);
			conn = (HttpURLConnection) urlConnect.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("User-Agent",
					UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "CancelRemoteActionRequest"));
			conn.setRequestProperty("Host", UrlUtils.getZenApiHost());
			conn.setRequestProperty("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8");
			conn.setRequestProperty("Authorization", "ZenAuth token=\"" + authToken + "\"");
			conn.setRequestProperty("Content-Type", "application/vnd.avg.zen-v1.2+json; charset=utf-8");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.connect();
			
			DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
			printout.write(postDataString.getBytes("UTF-8"));
			printout.writeBytes("\n\n");
			printout.flush();			
			int responseCode = conn.getResponseCode();
			Logger.d("CancelRemoteActionRequest: response code is " + responseCode);
			result.setLevel(responseCode);
		}
		catch (Exception e) {
			Logger.e(e);
			Logger.w("CancelRemoteActionRequest: " + e.getMessage());
			result.setLevel(-1);
		}
		finally {
			// conn is still null if the URL is malformed or openConnection fails.
			if(conn != null){
				conn.disconnect();
			}
		}
		return result;
	}

}
