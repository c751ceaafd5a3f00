package com.ixvozo.toolkit.gcm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.ToolkitEvents;
import com.ixvozo.toolkit.logging.Logger;

/**
 * Forwards push-service callbacks to the app as ToolkitEvents. Registration ids go out as event
 * 24001 and pushed messages as event 24002, both under group 24000.
 */
public class TKGCMIntentService extends com.google.android.a.a_2 {
    public TKGCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }
 
    @Override
    protected void a(Context context, String errorId) {
    }
 
    @Override
    protected void a(Context context, Intent intent) {
        // This will be fired in case we are registered and a push message is sent to GCM server
    	// In this case, send the message to the App via the ToolkitEvents
    	try
    	{
    		Bundle extras = new Bundle();
    		// The pushed extras are nested under "extra" rather than merged, so receivers must
    		// unwrap that inner bundle.
    		extras.putBundle("extra", intent.getExtras());
    		ToolkitEvents.sendEvent(context, 24000, 24002, extras);
    	} catch (Exception e) {
    		Logger.logException(e);
    	}
    }
 
    @Override
    protected void b(Context context, String registrationId) {
    	// This will be fired in case we are registering to the push service
    	// In this case, send the registration id to the App via the ToolkitEvents
    	Bundle extras = new Bundle();
    	extras.putString("registration_id", registrationId);
		ToolkitEvents.sendEvent(context, 24000, 24001, extras);
    }
 
    @Override
    protected void c(Context context, String registrationId) {
    }
}
