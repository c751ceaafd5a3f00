/*
 * Variant of ConnectivityDialog saying that no items are available; it keeps the parent's
 * finish-on-dismiss behavior for widget launches.
 */
package com.ixvozo.billing.app;

import android.content.Context;
import android.os.Bundle;

import com.ixvozo.billing.R;

public class NoItemsDialog extends ConnectivityDialog {

	/**
	 * @return creates a new instance and populates its parameters in a Bundle
	 */
	public static NoItemsDialog newInstance(boolean fromWidget) {
		NoItemsDialog newFragment = new NoItemsDialog();
		Bundle bundle = new Bundle();
		bundle.putBoolean("fromWidgetExtra", fromWidget);
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Override
	protected String getMessage(Context context) {
		// The app's label resource fills the placeholder of billing_no_items.
		return context.getString(R.string.billing_no_items, context.getString(
				context.getApplicationInfo().labelRes));
	}
}
