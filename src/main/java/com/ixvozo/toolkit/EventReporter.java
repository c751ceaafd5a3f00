package com.ixvozo.toolkit;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.ixvozo.toolkit.logging.Logger;

/**
 * The toolkit's event bus. An event goes to the toolkit service, which hands it to the task runner
 * (target 4000) or to the feature whose id is the target. The extras travel with the target under
 * "__SAC" and the action under "__SAC2".
 */
public final class EventReporter {

	public static final int TASK_RUNNER = 4000;

	private static ComponentName service;

	private EventReporter() {
	}

	/** Finds the app's toolkit service: the service of the manifest that extends ToolkitService. */
	public static void init(Context context) {
		service = findService(context);
	}

	private static ComponentName findService(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
					PackageManager.GET_SERVICES);
			if (info.services != null) {
				for (ServiceInfo serviceInfo : info.services) {
					try {
						if (ToolkitService.class.isAssignableFrom(Class.forName(serviceInfo.name))) {
							return new ComponentName(serviceInfo.packageName, serviceInfo.name);
						}
					} catch (ClassNotFoundException ignore) {
					}
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logException(e);
		}
		return null;
	}

	/** An intent to the toolkit service carrying the given extras, or null when there is none. */
	public static Intent serviceIntent(Context context, Bundle extras) {
		if (service == null) {
			init(context);
		}
		if (service == null) {
			Logger.logError("no toolkit service");
			return null;
		}
		Intent intent = new Intent().setComponent(service);
		if (extras != null) {
			intent.putExtras(extras);
		}
		return intent;
	}

	public static void report(Context context, int target, int action, Bundle extras) {
		Bundle event = extras == null ? new Bundle() : new Bundle(extras);
		event.putInt("__SAC", target);
		event.putInt("__SAC2", action);
		Intent intent = serviceIntent(context, event);
		if (intent != null) {
			context.startService(intent);
		}
	}

	public static void send(Context context, int target, int action, Bundle extras) {
		report(context, target, action, extras);
	}

	public static void post(Context context, int target, int action, Bundle extras) {
		report(context, target, action, extras);
	}

	public static void sendEvent(Context context, int target, int action, Bundle extras) {
		report(context, target, action, extras);
	}
}
