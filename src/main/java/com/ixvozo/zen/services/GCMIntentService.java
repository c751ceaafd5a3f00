/*
 * Fetches fresh device data after a device-updated notice. Each intent carrying both the
 * UPDATED_JSON and DEVICE_ID keys records the device id, drops any cached "ZEN_DATA" result, and
 * queues a DeviceDataRequest built from the current access token and user id. It then waits up to
 * 15 seconds on a latch. onRequestSuccess hands the result to RequestSuccessTask on its own
 * thread.
 */
package com.ixvozo.zen.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.log.ToolkitLog;
import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.request.DeviceDataRequest;
import com.ixvozo.zen.network.SpiceRequestManager;
import com.octo.android.robospice.GsonGoogleHttpClientSpiceService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GCMIntentService extends IntentService {

	/**
	 * Started in onCreate with the application context and stopped in onDestroy.
	 */
	private SpiceRequestManager spiceManager = new SpiceRequestManager(GsonGoogleHttpClientSpiceService.class);
    CountDownLatch latch = null;
	/**
	 * Overwritten with the id from each handled intent.
	 */
	String deviceId = "";
	
    public GCMIntentService() {
        super("GCMIntentService");
    }
	
    @Override
    public void onCreate() {
        super.onCreate();
        spiceManager.start(this.getApplicationContext());
    }
    
    @Override
    public void onDestroy() {
    	spiceManager.stop();
    	super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    	if (intent != null) {
    		// A new latch for each intent, so an earlier count-down does not cut this wait short.
    		latch = new CountDownLatch(1);
        	try {
	        	Bundle extras = intent.getExtras();
	            // Only the presence of the keys is checked; the UPDATED_JSON value is never read.
	            if (extras != null && extras.containsKey("com.ixvozo.zen.UPDATED_JSON") 
	            		&& extras.containsKey("com.ixvozo.zen.DEVICE_ID")) {
            	    deviceId = extras.getString("com.ixvozo.zen.DEVICE_ID");
            	    
            	    ToolkitLog.logInfo("AVGZEN", "GCMIntentService->deviceId: " + deviceId);
            	    
	            	requestZenData();
            	    
	            	try {
			            // Blocking keeps IntentService from reaching onDestroy, which stops
			            // spiceManager, while the request runs.
			            latch.await(15L, TimeUnit.SECONDS);
			        } catch (InterruptedException e) {
			            ToolkitLog.logError("GCMIntentService: " + e.getMessage());
			        }
	            }
        	} catch(Exception e) {
        		ToolkitLog.logWarning("GCMIntentService: " + e.getMessage());
        	}
        	
		}
    }
    
    private void requestZenData() {
		String accessToken = AVGZenApplication.getAppComponent().getAccessToken();
		String userId = AVGZenApplication.getAppComponent().getUserId();
        DeviceDataRequest request = new DeviceDataRequest(accessToken, userId);
        // Removing the cached entry first means a result stored under "ZEN_DATA" from an earlier
        // notice is not reused.
        spiceManager.removeFromCache(String.class, "ZEN_DATA");
        spiceManager.execute(request, "ZEN_DATA", 60000L, new ZenDataListener(this));
    }
    
    
    protected void onRequestSuccess(String result) {
        
    	ToolkitLog.logInfo("GCMIntentService->requestSuccess");
    	
    	// The task runs on a new thread, so its work does not occupy the thread that delivered the
    	// result.
    	Runnable task = new RequestSuccessTask(this, result);   
    	Thread backgroundThread = new Thread(task);   
    	backgroundThread.start();   
    }
	
}
