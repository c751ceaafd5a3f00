package com.android.vending.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Play Store's purchase screen, which the billing stand-in's buy intent opens
 * (the store app is not served by any registry). It takes no payment: the account leaves it without
 * paying, so it returns RESULT_CANCELED with the store's response code of a cancelled purchase (1).
 */
public class StorePurchaseActivity extends Activity {

	private static final int RESULT_USER_CANCELED = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", RESULT_USER_CANCELED));
		finish();
	}
}
