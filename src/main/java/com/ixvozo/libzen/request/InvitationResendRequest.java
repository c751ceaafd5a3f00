/*
 * Asks the server to resend an existing invitation for one device, posting the invitee address as
 * JSON to that device's resend path. It returns true on status 200 and otherwise throws, so the
 * result is never false. JSON-building errors are rethrown as a generic Exception before any
 * connection opens, and a non-200 status becomes an ApiException with the code and message. The
 * finally block disconnects whether the call succeeds or throws.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class InvitationResendRequest extends SpiceRequest<Boolean> {

	private String mDeviceID;
	/**
	 * Sent as the invitee field, so the resend can go to an address other than the first one.
	 */
	private String mEmail;
	
	public InvitationResendRequest(String deviceID, String email) {
		super(Boolean.class);	
		mDeviceID = deviceID;
		mEmail = email;
	}

	@Override
	public Boolean loadDataFromNetwork() throws Exception {		
		HttpURLConnection conn = null;
		String authToken = AVGZenApplication.getAppSettings().getAuthToken();
		String zenId = AVGZenApplication.getAppSettings().getZenId();
		
		String url = UrlUtils.getZenUrl() + "/invite/" + zenId + "/" + mDeviceID + "/resend";
		Logger.d("InvitationResendRequest->url=" + url);		
		
		JSONObject postData = new JSONObject();
		String postDataString = null;
		try {
			// For email "e" the body is {"invitee":"e"}; a null email leaves the key out, giving
			// {}.
			postData.put("invitee", mEmail);			
			postDataString = postData.toString();
			Logger.d("InvitationResendRequest: request body -> " + postDataString);
		}
		catch (Exception ex) {
			Logger.e(ex.getMessage());
			// Because this throw comes before the second try, no connection exists yet and nothing
			// needs disconnecting.
			throw new Exception("Fails when construct the request");
		}
		
		try {
			URL urlConnect = new URL(url);
			conn = (HttpURLConnection) urlConnect.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("User-Agent",
					UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "InvitationResendRequest"));
			conn.setRequestProperty("Host", UrlUtils.getZenApiHost());
			conn.setRequestProperty("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8");
			conn.setRequestProperty("Authorization", "ZenAuth token=\"" + authToken + "\"");
			conn.setRequestProperty("Content-Type", "application/vnd.avg.zen-v1.2+json; charset=utf-8");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.connect();
			
			//Send request
            DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
			// The body is sent as UTF-8 to match the charset in Content-Type, then followed by two
			// newlines.
			printout.write(postDataString.getBytes("UTF-8"));
			printout.writeBytes("\n\n");
			printout.flush();
			int responseCode = conn.getResponseCode();
			Logger.d("InvitationResendRequest: response code is " + responseCode);
			
			// Success is only exactly 200; callers handle every other outcome through the
			// exception, not a false result.
			if(responseCode == 200){
				return true;
			}
			else
				throw new ApiException(new Exception("Fail request in InvitationResendRequest"),
						responseCode, conn.getResponseMessage());
		}
		finally {
			if(conn != null)
				conn.disconnect();
		}		
	}
}
