/*
 * Fetches one device record with an authorized GET on the zen's device path and returns the raw
 * response body as a string. A non-200 status is thrown as an ApiException carrying the code and
 * the server's message; lombok's @SneakyThrows lets that checked exception leave a method that
 * declares none. The response stream is closed in the inner finally and the connection
 * disconnected in the outer one, on success and failure alike.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.appsupport.MiscUtils;
import com.ixvozo.libzen.appsupport.UrlUtils;
import com.ixvozo.libzen.exceptions.ApiException;
import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import lombok.SneakyThrows;

public class GetDeviceRequest extends SpiceRequest<String> {

	private String mDeviceId;
	
	public GetDeviceRequest(String deviceID){
		super(String.class);		
		mDeviceId = deviceID;
	}

	@Override
	@SneakyThrows
	public String loadDataFromNetwork() {
		int responseCode;
		HttpURLConnection conn = null;
		InputStream responseBody = null;
		
		try {
			String result = null;
			String authToken = AVGZenApplication.getAppSettings().getAuthToken();
			String zenId = AVGZenApplication.getAppSettings().getZenId();
			
			String url = UrlUtils.getZenUrl() + "/zen/" + zenId + "/device/" + mDeviceId;
			Logger.d("GetDeviceRequest->url=" + url);
			URL urlConnect = new URL(url);
			conn = (HttpURLConnection) urlConnect.openConnection();
			conn.setRequestMethod("GET");
			conn.setRequestProperty("User-Agent",
					UrlUtils.getUserAgent(AVGZenApplication.getInstance().getApplicationContext(), "GetDeviceRequest"));
			conn.setRequestProperty("Host", UrlUtils.getZenApiHost());
			conn.setRequestProperty("Accept", "application/vnd.avg.zen-v1.2+json; charset=utf-8");
			conn.setRequestProperty("Authorization", "ZenAuth token=\"" + authToken + "\"");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoInput(true);

			// There is no explicit connect call; getResponseCode opens the connection and sends
			// the GET itself.
			responseCode = conn.getResponseCode();
			Logger.d("GetDeviceRequest: response code is " + responseCode);
			
			// Only exactly 200 counts as success, so other 2xx codes such as 204 are thrown as
			// ApiException too.
			if (responseCode != 200) {
				Logger.e("Response code is: " + responseCode);
				throw new ApiException(new Exception("Fail request in GetDeviceRequest."), responseCode, conn.getResponseMessage());
			}
			else {
				try {					
					responseBody = conn.getInputStream();
					result = MiscUtils.readStream(responseBody);
				}
				catch (Exception e) {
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
