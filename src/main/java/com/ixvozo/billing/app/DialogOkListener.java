/*
 * OK button handler of the congratulation dialog; it finishes the activity only in the direct
 * billing flow.
 */
package com.ixvozo.billing.app;

import android.content.DialogInterface;

class DialogOkListener implements DialogInterface.OnClickListener{
	final AvgBillingActivity activity;
	
	DialogOkListener(final AvgBillingActivity act)  {
		activity = act;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	    if (activity.isDirectBillingFlow()){
			activity.finish();
		}
	}
}
