/*
 * Handles the upgrade button on the home screen: it records a Purchase_upgrade tap, then launches
 * the billing flow with the fragment's manager and activity, labelled with the source name
 * HomeFragment.
 */
package com.ixvozo.libzen.activities.devices;

import android.view.View;

import com.ixvozo.billing.integration.BillingLauncher2;
import com.ixvozo.toolkit.analytics.Analytics;

class PurchaseClickListener implements android.view.View.OnClickListener {
	final DevicesFragment owner;

	PurchaseClickListener(DevicesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
		Analytics.trackEvent(owner.getActivity(), "Home", "Purchase_upgrade", "Tap", null);
		
		BillingLauncher2.launchBilling("HomeFragment", false, owner.getFragmentManager(), owner.getActivity());
	}

}
