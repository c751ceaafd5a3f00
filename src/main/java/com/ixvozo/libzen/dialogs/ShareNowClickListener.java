/*
 * Handles the share-now button of SharingDialog. It logs an analytics event with the dialog's
 * share label and sets the option to share_now, so onDismiss schedules nothing. It then turns
 * sharing off in the app settings, notifies the listener if one is set, and dismisses the dialog,
 * allowing state loss.
 */
package com.ixvozo.libzen.dialogs;

import android.view.View;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.toolkit.analytics.Analytics;

class ShareNowClickListener implements View.OnClickListener {

	final SharingDialog dialog;
	
	ShareNowClickListener(SharingDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Analytics.trackEvent(AVGZenApplication.getInstance().getApplicationContext(), "share", dialog.shareLabel, "share_now", null);
		dialog.option = SharingOption.share_now;
		AVGZenApplication.getAppSettings().setSharingAvailable(false);
		if (dialog.listener != null) {
			dialog.listener.onShareNow();
		}
		dialog.dismissAllowingStateLoss();		
	}
}
