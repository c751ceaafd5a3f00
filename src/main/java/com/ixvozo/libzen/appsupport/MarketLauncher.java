package com.ixvozo.libzen.appsupport;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.Toast;

import com.ixvozo.libzen.StringResources;

import java.util.List;

/**
 * Class launches market app 
 *
 */
public class MarketLauncher
{	
	/**
	 * Open the app store (market app) application for the app sent as string (package name).
	 * @param context
	 * @param appId
	 */
	public static void openAppStore(Context context, String appId) 
	{
		// appId is appended unencoded, so it should be a bare package name.
		Uri uri = Uri.parse("market://details?id=" + appId);
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		
		// Checking for a handler first avoids ActivityNotFoundException when no store app is
		// installed. In that case a toast is shown instead.
		List<ResolveInfo> appStores = context.getPackageManager().queryIntentActivities(goToMarket, 0);

        if (appStores.size() > 0) {
            // Required when the context is not an Activity.
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } else {
            Toast.makeText(context, context.getString(StringResources.no_app_store_available), Toast.LENGTH_SHORT).show();
        }
	}
}
