package com.ixvozo.ui.general.activities;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.ixvozo.ui.general.ViewIdResources;

/**
 * The activity a user lands on. The static flags tell it that the login or the billing screen was
 * started from it.
 */
public class BaseLandingActivity extends BaseActivity {

	public static boolean zenLoginStarted = false;
	public static boolean billingLaunched = false;

	public void showDialogFragment(DialogFragment dialog, String tag) {
		if (!isFinishing()) {
			dialog.show(getSupportFragmentManager(), tag);
		}
	}

	public View getActionBarView() {
		return findViewById(ViewIdResources.tool_bar);
	}
}
