/*
 * Removes a device from the zen by sending an authorized POST with no body to the device's remove
 * path, and returns the device id on status 200. Any other status is thrown as an ApiException
 * with the code and message, and I/O errors propagate as IOException; the finally block
 * disconnects in every case.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class RemoveDeviceRequest extends SpiceRequest<String> {

	private String mDeviceId;
	
	public RemoveDeviceRequest(String deviceId) {
		super(String.class);
		mDeviceId = deviceId;
	}

	@Override
	public String loadDataFromNetwork() throws ApiException, IOException {		
		HttpURLConnection conn = null;
		String authToken = AVGZenApplication.getAppSettings().getAuthToken();
		String zenId = AVGZenApplication.getAppSettings().getZenId();
		
		String url = UrlUtils.getZenUrl() + "/zen/" + zenId + "/device/" + mDeviceId + "/remove";
		Logger.d("RemoveDeviceRequest->url=" + url);
		try {
			URL urlConnect = new URL(url);
			conn = (HttpURLConnection) urlConnect.openConnection();
			// A POST with no body: doOutput stays false and nothing is written, so the path alone
			// names the action.
			conn.setRequestMethod("POST");
			conn.setRequestProperty("User-Agent",
					UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "RemoveDeviceRequest"));
			conn.setRequestProperty("Host", UrlUtils.getZenApiHost());
			conn.setRequestProperty("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8");
			conn.setRequestProperty("Authorization", "ZenAuth token=\"" + authToken + "\"");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);	
			
			// getResponseCode opens the connection and sends the request, since connect is never
			// called.
			int responseCode = conn.getResponseCode();
			Logger.d("RemoveDeviceRequest: response code is " + responseCode);
			
			// Returning the device id lets the success listener drop that device from its own list
			// without storing which removal it started.
			if(responseCode == 200)
				return mDeviceId;
			else
				throw new ApiException(new Exception("Fail request in RemoveDeviceRequest"),
						responseCode, conn.getResponseMessage() );
		}
		finally {
			if(conn != null)
				conn.disconnect();						
		}		
	}

}
