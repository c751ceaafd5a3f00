/*
 * Alert fragment showing a connectivity message with an OK button; when its arguments carry
 * fromWidgetExtra true, dismissing it also finishes the host activity.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixvozo.billing.R;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.general.customviews.AlertDialogFragment;

public class ConnectivityDialog extends AlertDialogFragment {

	private boolean fromWidget;

	@Override
	public void onStart() {
		super.onStart();
		Bundle bundle = getArguments();
		// Without this argument fromWidget stays false, and dismissing leaves the activity open.
		if (bundle.containsKey("fromWidgetExtra")) {
			fromWidget = bundle.getBoolean("fromWidgetExtra");
		} else {
			Logger.error("Must provide fromWhere string, using the 'newInstance' method");
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		FragmentActivity activity = this.getActivity();
		if (activity != null && fromWidget) {
			activity.finish();
		}
	}

	@Override
	protected String getMessage(Context context) {
		return context.getString(R.string.billing_check_connectivity);
	}

	@Override
	protected String getPositiveText(Context context) {
		return context.getString(R.string.ok);
	}

}
