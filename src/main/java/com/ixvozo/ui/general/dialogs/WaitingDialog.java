package com.ixvozo.ui.general.dialogs;

import android.widget.TextView;

import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.dialog.BaseDialog;

/**
 * A dialog without buttons shown while something runs; its message goes into the view text_dialog.
 */
public abstract class WaitingDialog extends BaseDialog {

	private int messageRes;

	public void setMessageRes(int messageRes) {
		this.messageRes = messageRes;
	}

	@Override
	public int getPositiveButtonText() {
		return 0;
	}

	@Override
	public void onStart() {
		super.onStart();
		TextView message = getDialog() == null ? null : (TextView) getDialog().findViewById(ViewIdResources.text_dialog);
		if (message != null && messageRes != 0) {
			message.setText(messageRes);
			message.setVisibility(TextView.VISIBLE);
		}
	}
}
