/*
 * Handles a view intent whose URI starts with one of two custom prefixes, records an analytics
 * tap, and opens the rest of the URI in a browser when it is an http or https URL. Each shown path
 * ends in finish, including unknown prefixes, non-web targets and exceptions.
 */
package com.ixvozo.zen.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ixvozo.toolkit.analytics.AnalyticsTracker;
import com.ixvozo.toolkit.log.ToolkitLog;

/**
 * Activity to receive links tracking events.
 */
public final class LinkTrackerActivity extends Activity {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
        	// get the intent
        	Intent intent = getIntent();
        	Uri uri = intent.getData();
        	if (uri == null) {
        		finish();
        		return;
        	}
        	
        	String strUri = uri.toString();
    		String eventName = "";
    		String url = "";
    		int len = 0;
        	if (strUri.startsWith("com.ixvozo.zen.links.privacy://")) {
        		len = "com.ixvozo.zen.links.privacy://".length();
        		eventName = "PP";
        	} else if (strUri.startsWith("com.ixvozo.zen.links.tos://")) {
        		len = "com.ixvozo.zen.links.tos://".length();
        		eventName = "TOS";
        	} else {
        		// Not supported
        		finish();
        		return;
        	}
        	// The event is recorded before the target's scheme is checked, so taps with a non-web
        	// target are still counted.
        	AnalyticsTracker.trackEvent(this, "Welcome", eventName, "Tap", null);
	    	
        	url = strUri.substring(len, strUri.length());
        	Uri webUri = Uri.parse(url);
        	String scheme = webUri.getScheme();
        	// The scheme check ignores case, so "HTTPS" is accepted as well.
        	if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
        		// Not supported
        		finish();
        		return;
        	}
	        
        	// Redirect to browser
        	Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
        	webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        	startActivity(webIntent);
	    	
	    	finish();

        } catch (Exception ex) {
        	ToolkitLog.logError(ex.getMessage());
        	finish();
        }
    }
}
