/*
 * Prompt offering to share, whose outcome is kept in option and acted on in onDismiss. The
 * share-now button sets share_now through ShareNowClickListener, the positive button sets
 * no_thanks and the negative button sets maybe_later. A dismissal through none of them leaves
 * none. onDismiss then logs an analytics event with shareLabel and schedules the next prompt.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.dialog.BaseDialog;

public class SharingDialog extends BaseDialog {


	/**
	 * These three fields are package-private so ShareNowClickListener can read and set them
	 * directly.
	 */
	SharingListener listener;
	/**
	 * Analytics gets this empty label when setShareLabel is never called.
	 */
	String shareLabel = "";
	/**
	 * Stays none when the dialog closes without a button, which onDismiss treats like maybe_later.
	 */
	SharingOption option = SharingOption.none;

	public SharingDialog() {
		setScreenName("SharingDialog");
	}

	public void setShareLabel(String shareLabel) {
		this.shareLabel = shareLabel;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setScreenName("SharingDialog");
	}

	public void setListener(SharingListener listener) {
		this.listener = listener;
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		View rv = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_sharing, null);
		Button shareNow = (Button) rv.findViewById(ViewIds.shring_btn_share_now);
		shareNow.setOnClickListener(new ShareNowClickListener(this));
		return rv;
	}

	@Override
	public int getPositiveButtonText() {
		return StringResources.rate_us_dialog_no_thanks;
	}

	@Override
	public int getNegativeButtonText() {
		return StringResources.rate_us_dialog_later;
	}

	@Override
	protected boolean onPositiveClick() {
		this.option = SharingOption.no_thanks;
		return true;
	}
	
	@Override
	protected String getScreenName() {
		return "SharingDialog";
	}


	@Override
	protected boolean onNegativeClick() {
		this.option = SharingOption.maybe_later;
		return true;
	}



	@Override
	public void onDismiss(DialogInterface dialog) {
		Logger.log("SharingDialog: onDismiss -> option = " + option.name());
		// maybe_later and none wait 604800000 ms (7 days), no_thanks waits 5184000000 ms (60
		// days), and share_now falls to default and schedules nothing.
		switch (option) {
		case maybe_later:
		case none:
			Analytics.trackEvent(AVGZenApplication.getInstance().getApplicationContext(), "share", shareLabel, "share_later", null);
			Logger.log("SharingDialog -> Constants.ONE_WEEK_IN_MS: 604800000");
			AVGZenApplication.getAppSettings().scheduleNextSharing(604800000L);
			break;
		case no_thanks:
			Analytics.trackEvent(AVGZenApplication.getInstance().getApplicationContext(), "share", shareLabel, "no_share", null);
			Logger.log("SharingDialog -> Constants.TWO_MONTHS_IN_MS: 5184000000");
			AVGZenApplication.getAppSettings().scheduleNextSharing(5184000000L);
			break;
		default:
			break;
		}
		super.onDismiss(dialog);
	}
}
