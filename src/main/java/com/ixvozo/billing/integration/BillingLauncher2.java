package com.ixvozo.billing.integration;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.ixvozo.billing.BillingResourceIds;
import com.ixvozo.billing.app.BillingCommClient;
import com.ixvozo.billing.app.WaitingDialogPresenter;
import com.ixvozo.billing.notsupported.BillingNotSupportedDialog;
import com.ixvozo.billing.oem.OemPrefs;
import com.ixvozo.toolkit.task.ServerUrls;

public class BillingLauncher2 {

	/**
	 * Show billing or billing not supported dialog with default campaign
	 */
	public static void launchBilling(String fromWhere, boolean isShowSuccessDialog, FragmentManager fm, Context applicationContext) {
		BillingLauncher2.launchBilling(fromWhere, isShowSuccessDialog, fm, applicationContext, false);
	}

	/**
	 * Show billing or billing not supported dialog.<br>
	 * If you wish to use default campaign check parameter should be false
	 */
	public static void launchBilling(String fromWhere, boolean isShowSuccessDialog, FragmentManager fm, Context applicationContext,
			boolean isCampaign) {
		Context context = (Context) applicationContext;
		// When OEM billing is inactive, only the not-supported dialog appears. With no network,
		// only a toast is shown and no configuration is fetched.
		if (OemPrefs.isOemBillingActive(context)) {
			if (ServerUrls.isNetworkAvailable(context)) {
				// Launch the waiting dialog
				WaitingDialogPresenter presenter;
				if (isCampaign)
					presenter = new WaitingDialogPresenter(fromWhere, isShowSuccessDialog, isCampaign, null);
				else
					presenter = new WaitingDialogPresenter(fromWhere, isShowSuccessDialog);
				// The waiting dialog is shown before fetching, and the presenter passed to
				// fetchConfig receives the result.
				presenter.showDialog(fm);
				BillingCommClient.fetchConfig(context, presenter);
			} else {
				Toast.makeText(context, context.getString(BillingResourceIds.billing_check_connectivity), Toast.LENGTH_SHORT)
						.show();
			}

		} else {
			// Show not supported dialog
			new BillingNotSupportedDialog().show(fm, "BillingNotSupportedDialog");
		}
	}
}
