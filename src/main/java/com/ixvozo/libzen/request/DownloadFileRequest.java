/*
 * Downloads a URL with a plain GET and copies the response body into the given file, returning the
 * file's absolute path, or null on any failure. The inner finally closes the input and file
 * streams, and the outer finally disconnects the connection, so both run on success and on error.
 */
package com.ixvozo.libzen.request;

import com.ixvozo.toolkit.logging.Logger;
import com.octo.android.robospice.request.SpiceRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileRequest extends SpiceRequest<String>{
	/**
	 * Opened with a plain FileOutputStream, so any existing content is replaced rather than
	 * appended to.
	 */
	protected File cacheFile;
	private String url;
	
	public DownloadFileRequest(String url, File cacheFile) {
		super(String.class);
		this.url = url;
		this.cacheFile = cacheFile;
	}
	
	@Override
	public String loadDataFromNetwork() {		
		HttpURLConnection conn = null;		
		Logger.d("DownloadFileRequest->url=" + url);
		
		try {
			int responseCode;
			URL urlConnect = new URL(url);
			conn = (HttpURLConnection) urlConnect.openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoInput(true);
			conn.connect();
			
			// The status is only logged; for an error status HttpURLConnection's getInputStream
			// throws, and the outer catch turns that into null.
			responseCode = conn.getResponseCode();			
			Logger.d("DownloadFileRequest->Response code: " + responseCode);
			
			InputStream responseBody = null;
			OutputStream outputStream = null;
			try{
				responseBody = conn.getInputStream();
				outputStream = new FileOutputStream(cacheFile);
				
				com.google.api.client.util.IOUtils.copy(responseBody, outputStream);
				cacheFile.setLastModified(System.currentTimeMillis());
				return cacheFile.getAbsolutePath();
				
			}catch (Exception ex){
				throw ex;
			}
			finally {
				if(responseBody != null)
					responseBody.close();
				if(outputStream != null)
					outputStream.close();
			}			
		}catch (Exception ex) {
			Logger.w("DownloadFileRequest: fail when downloading resource file");
			Logger.e(ex);
			return null;			
		}
		finally{
			if(conn != null)
				conn.disconnect();
		}
	}
}
