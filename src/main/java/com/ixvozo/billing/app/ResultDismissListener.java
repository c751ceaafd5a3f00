/*
 * Dismiss handler of the congratulation dialog; because that dialog can't be canceled, it runs
 * after OK or a programmatic dismiss.
 */
package com.ixvozo.billing.app;

import android.app.Activity;
import android.content.DialogInterface;

class ResultDismissListener implements DialogInterface.OnDismissListener  {
	
	final AvgBillingActivity activity;
	
	ResultDismissListener(final AvgBillingActivity act)  {
		activity = act;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {
	    // report success and close this activity
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
