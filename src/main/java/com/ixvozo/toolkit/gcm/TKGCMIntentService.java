package com.ixvozo.toolkit.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Forwards push-service callbacks to the app as EventReporter events. Registration ids go out as event
 * 24001 and pushed messages as event 24002, both under group 24000.
 */
public class TKGCMIntentService extends com.google.android.gcm.GCMBaseIntentService {
    /** The sender whose pushes this service takes, and for which GcmManager registers. */
    public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    public TKGCMIntentService() {
        super(SENDER_ID);
    }
 
    @Override
    protected void onError(Context context, String errorId) {
    }
 
    @Override
    protected void onMessage(Context context, Intent intent) {
        // This will be fired in case we are registered and a push message is sent to GCM server
    	// In this case, send the message to the App via the EventReporter
    	try
    	{
    		Bundle extras = new Bundle();
    		// The pushed extras are nested under "extra" rather than merged, so receivers must
    		// unwrap that inner bundle.
    		extras.putBundle("extra", intent.getExtras());
    		EventReporter.sendEvent(context, 24000, 24002, extras);
    	} catch (Exception e) {
    		Logger.logException(e);
    	}
    }
 
    @Override
    protected void onRegistered(Context context, String registrationId) {
    	// This will be fired in case we are registering to the push service
    	// In this case, send the registration id to the App via the EventReporter
    	Bundle extras = new Bundle();
    	extras.putString("registration_id", registrationId);
		EventReporter.sendEvent(context, 24000, 24001, extras);
    }
 
    @Override
    protected void onUnregistered(Context context, String registrationId) {
    }
}
