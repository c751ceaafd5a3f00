/*
 * Confirmation dialog with only a positive button label: tapping that button logs an analytics
 * event and then calls the listener's onConfirm.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.analytics.Analytics;
import com.ixvozo.ui.general.dialog.BaseDialog;

public class ShoutDialog extends BaseDialog {

	private ShoutListener listener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setScreenName("ShoutDialog");
	}

	public void setListener(ShoutListener listener) {
		this.listener = listener;
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		return LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_shout, null);
	}

	/**
	 * We set this so that the dialog wont close when the user touches outside of it
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog rv = super.onCreateDialog(savedInstanceState);
		rv.setCanceledOnTouchOutside(false);
		return rv;
	}

	@Override
	public int getPositiveButtonText() {
		return StringResources.dialog_button_shout_2;
	}

	@Override
	protected boolean onPositiveClick() {
		// The event is sent before onConfirm runs.
		Analytics.trackEvent(getContext(), "Anti-theft_actions", "Shout_confirm_dialog", "Tap_shout", null);
		// The listener is dereferenced without a null check, so setListener must be called before
		// the user can confirm.
		listener.onConfirm();
		return true;
	}

	@Override
	protected String getScreenName() {
		return "ShoutDialog";
	}
}
