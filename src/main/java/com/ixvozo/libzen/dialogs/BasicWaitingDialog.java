/*
 * Waiting dialog built from the dialog_basic_waiting layout, which the user cannot dismiss by
 * touching outside it. It reports the screen name WaitingDialog through setScreenName and
 * getScreenName, the same name ActionWaitingDialog uses.
 */
package com.ixvozo.libzen.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.ui.general.dialogs.WaitingDialog;

/**
 * Waiting custom dialog. 
 */
public class BasicWaitingDialog extends WaitingDialog {

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		super.setScreenName("WaitingDialog");
	}

	@SuppressLint("InflateParams")
	@Override
	public View createView() {
		// Inflating with a null parent leaves the root's layout attributes unapplied, which the
		// SuppressLint annotation acknowledges.
		return LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_basic_waiting, null);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);

		// Don't allow click outside of the dialog area, to cancel dialog
		dialog.setCanceledOnTouchOutside(false);

		return dialog;
	}

	@Override
	protected String getScreenName() {
		return "WaitingDialog";
	}
}
