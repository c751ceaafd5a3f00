package com.ixvozo.ui.general.dialog;

import android.view.View;

/**
 * Runs the dialog's hook for its button and dismisses the dialog when the hook returns true.
 */
class DialogButtonListener implements View.OnClickListener {

	final BaseDialog dialog;
	final boolean positive;

	DialogButtonListener(BaseDialog dialog, boolean positive) {
		this.dialog = dialog;
		this.positive = positive;
	}

	@Override
	public void onClick(View v) {
		boolean dismiss = positive ? dialog.onPositiveClick() : dialog.onNegativeClick();
		if (dismiss) {
			dialog.dismiss();
		}
	}
}
