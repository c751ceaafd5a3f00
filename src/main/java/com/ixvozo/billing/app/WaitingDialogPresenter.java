/*
 * Shows a WaitingDialogFragment and forwards the loaded configuration to it. The fragment is held
 * only weakly, so a configuration that arrives after the fragment is gone is dropped. Before
 * showDialog the reference is empty, and onConfigLoaded does nothing.
 */
package com.ixvozo.billing.app;

import android.support.v4.app.FragmentManager;

import com.ixvozo.billing.integration.BillingConfiguration;

import java.lang.ref.WeakReference;

public class WaitingDialogPresenter implements ConfigCallback {

	private WeakReference<WaitingDialogFragment> dialogRef = new WeakReference<WaitingDialogFragment>(null);
	private String fromWhere;
	private boolean fromWidget;
	private boolean isDirectBilling;
	private String testGroup;
	
	/**
	 * This constructor leaves direct billing off and the test group null.
	 */
	public WaitingDialogPresenter(String fromWhere, boolean fromWidget){
		this.fromWhere = fromWhere;
		this.fromWidget = fromWidget;
	}
	
	public WaitingDialogPresenter(String fromWhere, boolean fromWidget, boolean isDirectBilling, String testGroup) {
		this(fromWhere, fromWidget);
		this.isDirectBilling = isDirectBilling;
		this.testGroup = testGroup;
	}

	@Override
	public void onConfigLoaded(BillingConfiguration billingConfiguration) {
		if (dialogRef != null) {
			WaitingDialogFragment dialogFrag = dialogRef.get();
			if (dialogFrag != null) {
				dialogFrag.onConfigLoaded(billingConfiguration);
			}
		}
	}

	public void showDialog(FragmentManager fragmentManager) {
		WaitingDialogFragment dialog = WaitingDialogFragment.newInstance(fromWhere, fromWidget, isDirectBilling, testGroup);
		// Each call replaces the reference, so only the latest dialog receives the configuration.
		dialogRef  = new WeakReference<WaitingDialogFragment>(dialog);
		dialog.show(fragmentManager, "BillingWaitingDialog");
	}
}
