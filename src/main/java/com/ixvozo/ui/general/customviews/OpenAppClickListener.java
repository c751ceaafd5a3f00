/*
 * Dialog button handler that launches the app ZenAppDialog reports as installed, or starts
 * installing it, and dismisses the dialog in both cases.
 */
package com.ixvozo.ui.general.customviews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

class OpenAppClickListener implements DialogInterface.OnClickListener {

	final ZenAppDialog dialog;

	OpenAppClickListener(ZenAppDialog zenAppDialog) {
		this.dialog = zenAppDialog;
	}

	@TargetApi(11)
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		Context context = dialog.getActivity().getApplicationContext();
		String packageName = dialog.getInstalledAppPackage(context);
		// An empty package name means the app is not installed.
		if ("".equals(packageName)) {
			dialog.installApp(dialog.getActivity());
		} else {
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			// NEW_TASK is needed to start from the application context; CLEAR_TASK needs API 11,
			// hence TargetApi.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			context.startActivity(intent);
		}
		dialog.dismiss();
	}
}
