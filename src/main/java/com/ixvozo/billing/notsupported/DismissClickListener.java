/*
 * Click listener that dismisses the BillingNotSupportedDialog it was created with, used by that
 * dialog's close button.
 */
package com.ixvozo.billing.notsupported;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final BillingNotSupportedDialog dialog;

	DismissClickListener(BillingNotSupportedDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}
