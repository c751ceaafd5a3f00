/*
 * Stand-in for com.google.android.gcm.GCMBroadcastReceiver of the old GCM client library (gcm.jar),
 * which no registry serves: the receiver an app declares for the push service's RECEIVE and
 * REGISTRATION broadcasts. It hands each of them to the app's GCM intent service, the service of
 * the app's manifest that extends GCMBaseIntentService, which dispatches it by its action.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

public class GCMBroadcastReceiver extends BroadcastReceiver {

	@Override
	public final void onReceive(Context context, Intent intent) {
		ComponentName service = findService(context);
		if (service != null) {
			context.startService(new Intent(intent).setComponent(service));
		}
	}

	private static ComponentName findService(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
			for (ServiceInfo serviceInfo : info.services == null ? new ServiceInfo[0] : info.services) {
				try {
					if (GCMBaseIntentService.class.isAssignableFrom(Class.forName(serviceInfo.name))) {
						return new ComponentName(serviceInfo.packageName, serviceInfo.name);
					}
				} catch (ClassNotFoundException ignore) {
				}
			}
		} catch (PackageManager.NameNotFoundException ignore) {
		}
		return null;
	}
}
