/*
 * Creates an invitation by posting a JSON body to the zen's invite path and returns the server's
 * response body as a string. The body combines the constructor fields with this device's zen
 * device id as origin_device_id, and nests the device type under shared_data. JSON-building errors
 * are logged and replaced by a generic Exception before any connection opens; a non-200 status
 * becomes an ApiException with the code and message. @SneakyThrows lets these checked exceptions
 * escape a method that declares none, and the finally block disconnects in every case.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.MiscUtils;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lombok.SneakyThrows;

import org.json.JSONObject;

public class InvitationRequest extends SpiceRequest<String> {
	
	private String mDeviceType;
	private String mInvitationType;
	private String mEmail;
	private String mInvitationLanguage;
	private String mPlatform;
	
	/**
	 * Parameter order differs from field order (deviceType, platform, invitationType, email,
	 * invitationLanguage); swapping two strings still compiles, so check call sites.
	 */
	public InvitationRequest(String deviceType, String platform, String invitationType, String email, String invitationLanguage ) {		
		super(String.class);		
		mDeviceType = deviceType;
		mInvitationType = invitationType;
		mEmail = email;
		mInvitationLanguage = invitationLanguage;
		mPlatform = platform;
	}

	@Override
	@SneakyThrows
	public String loadDataFromNetwork() {
		
		HttpURLConnection conn = null;
		InputStream responseBody = null;
		
		try {
			String result = null;
			String authToken = AVGZenApplication.getAppSettings().getAuthToken();
			String zenId = AVGZenApplication.getAppSettings().getZenId();
			
			String url = UrlUtils.getZenUrl() + "/zen/" + zenId + "/invite";
			Logger.d("InvitationRequest->url=" + url);
			
			JSONObject postData = new JSONObject();
			String postDataString = null;
			
			try{
				JSONObject sharedData = new JSONObject();
				// org.json drops a key whose value is null, so a null constructor argument is left
				// out of the body rather than sent as null.
				sharedData.put("device_type", mDeviceType);
				postData.put("shared_data", sharedData);				
				postData.put("invitation_type", mInvitationType);				
				postData.put("invitee", mEmail);
				postData.put("invitation_lang", mInvitationLanguage);
				postData.put("platform", mPlatform);
				postData.put("origin_device_id", AVGZenApplication.getInstance().getZenDeviceId());
				
				// With device type "x" the body looks like
				// {"shared_data":{"device_type":"x"},"invitation_type":...,"invitee":...,"invitation_lang":...,"platform":...,"origin_device_id":...},
				// though key order in the string is not guaranteed.
				postDataString = postData.toString();
				Logger.d("InvitationRequest: request body -> " + postDataString);
			}catch (Exception ex){
				Logger.e(ex.getMessage());
				throw new Exception("Fails when construct the request");			
			}			
			
			URL urlConnect = new URL(url);
			conn = (HttpURLConnection) urlConnect.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("User-Agent",
					UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "InvitationRequest"));
			conn.setRequestProperty("Host", UrlUtils.getZenApiHost());			
			conn.setRequestProperty("Content-Type", "application/vnd.avg.zen-v1.2+json; charset=utf-8");
			conn.setRequestProperty("Accept", "application/vnd.avg.zen-v1.2+json; charset=utf-8");
			conn.setRequestProperty("Authorization", "ZenAuth token=\"" + authToken + "\"");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoInput(true);
			// doOutput must be set before connect so the body can be written through
			// getOutputStream.
			conn.setDoOutput(true);			
			conn.connect();
			
			//Send request
            DataOutputStream printout = new DataOutputStream(conn.getOutputStream());
			// Encoding as UTF-8 matches the charset in Content-Type, so non-ASCII addresses and
			// language tags reach the server intact.
			printout.write(postDataString.getBytes("UTF-8"));
			printout.writeBytes("\n\n");
			printout.flush();
			
			int responseCode = conn.getResponseCode();
			Logger.d("InvitationRequest: response code is " + responseCode);
			// Only exactly 200 is success; any other code, even 201, is thrown.
			if (responseCode != 200) {
				throw new ApiException(new Exception("Fail request in InvitationRequest"), 
										responseCode, conn.getResponseMessage());
			}
			else {				
				try {					
					responseBody = conn.getInputStream();
					result = MiscUtils.readStream(responseBody);					
				}
				catch (Exception e) {
					// The rethrow is a no-op; the try exists so the finally closes the stream
					// before the outer finally disconnects.
					throw e;
				}
				finally {
					if(responseBody != null)
						responseBody.close();
				}
			}
			return result;
		}
		finally{
			if(conn != null)
				conn.disconnect();
		}
		
	}

}
