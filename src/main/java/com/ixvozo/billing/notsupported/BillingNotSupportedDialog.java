/*
 * Shows a titled dialog with a close button that dismisses it, while touches outside the dialog do
 * not cancel it.
 */
package com.ixvozo.billing.notsupported;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvozo.billing.BillingResourceIds;
import com.ixvozo.billing.ResourceIds;
import com.ixvozo.billing.ResourceLayouts;

public class BillingNotSupportedDialog extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Outside taps no longer close the dialog, which leaves the close button wired in
		// onCreateView to dismiss it.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setTitle(BillingResourceIds.billing_not_supported_top);

		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(ResourceLayouts.billing_not_supported, container);
		Button button = (Button) view.findViewById(ResourceIds.buttonClose);
		
		button.setOnClickListener(new DismissClickListener(this));
		
		return view;
	}

}
