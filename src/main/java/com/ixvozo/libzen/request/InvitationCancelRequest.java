/*
 * Cancels a pending invitation for one device by sending an authorized DELETE with no body to the
 * invite path, and returns the device id when the status is 200. Any other status is thrown as an
 * ApiException with the code and message, while I/O errors propagate as IOException; in every case
 * the finally block disconnects.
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

public class InvitationCancelRequest extends SpiceRequest<String> {

	private String mDeviceId;
	
	public InvitationCancelRequest(String deviceId) {
		super(String.class);
		mDeviceId = deviceId;
	}

	@Override
	public String loadDataFromNetwork() throws ApiException, IOException {		
		HttpURLConnection conn = null;
		String authToken = AVGZenApplication.getAppSettings().getAuthToken();
		String zenId = AVGZenApplication.getAppSettings().getZenId();
		
		String url = UrlUtils.getZenUrl() + "/invite/" + zenId + "/" + mDeviceId;
		Logger.d("InvitationCancelRequest->url=" + url);
		try {
			URL urlConnect = new URL(url);
			conn = (HttpURLConnection) urlConnect.openConnection();
			conn.setRequestMethod("DELETE");
			conn.setRequestProperty("User-Agent",
					UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "InvitationCancelRequest"));
			conn.setRequestProperty("Host", UrlUtils.getZenApiHost());
			conn.setRequestProperty("Accept", "text/vnd.avg.zen-v1.2+plain; charset=utf-8");
			conn.setRequestProperty("Authorization", "ZenAuth token=\"" + authToken + "\"");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);	
			
			// getResponseCode opens the connection and sends the DELETE, since connect is never
			// called; the response body is not read.
			int responseCode = conn.getResponseCode();
			Logger.d("InvitationCancelRequest: response code is " + responseCode);
			
			// Returning the device id tells the success listener which invitation was cancelled
			// without it having to keep that state itself.
			if(responseCode == 200)
				return mDeviceId;
			else
				throw new ApiException(new Exception("Fail request in InvitationCancelRequest"),
						responseCode, conn.getResponseMessage());
		}
		finally {
			if(conn != null)
				conn.disconnect();						
		}		
	}

}
