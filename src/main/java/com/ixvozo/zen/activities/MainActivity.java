/*
 * Routes app launch to either the EULA screen or the home screen, and finishes itself in both
 * branches. Before choosing, it reads a system setting string; if that parses as true while the
 * app component has not yet recorded acceptance, it records acceptance and calls onEulaAccepted.
 */
package com.ixvozo.zen.activities;

import android.content.Intent;
import android.os.Bundle;

import com.ixvozo.toolkit.logging.ToolkitLog;
import com.ixvozo.zen.AVGZenApplication;

/**
 * Main Activity to decide EULA/Home 
 * 
 */
public class MainActivity extends BaseHomeActivity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		boolean accepted = AVGZenApplication.getAppComponent().isEulaAccepted();
		String eulaAcceptString = android.provider.Settings.System.getString(getApplicationContext().getContentResolver(),
				"AVG.Shared.License.Accepted");
		// Boolean.parseBoolean returns true only for a case-insensitive "true", so a missing
		// (null) or any other value skips importing the acceptance.
		if (Boolean.parseBoolean(eulaAcceptString))
		{
			if (!accepted)
			{
				ToolkitLog.debug("APPTAG", "Accept EULA.");
				AVGZenApplication.getAppComponent().acceptEula();
				onEulaAccepted();
			}
		}
		
		// Re-read after the possible acceptEula call, so an acceptance imported just above goes
		// straight to the home screen.
		accepted = AVGZenApplication.getAppComponent().isEulaAccepted();
		if (!accepted)
		{
			showEula();
		}
		else
		{
			showHome();
		}
	}
	
	// - - - - - - - - --- - - -- - - - ...
	// Internal Operations
	
	// - - - - - - - - --- - - -- - - - ...
	// show home screen
	private void showHome()
	{
		ToolkitLog.debug("ZENADMIN: MainActivity -> showHome");
		Intent homeScreen = new Intent(this, HomeActivity.class);
		startActivity(homeScreen);
		closeActivity();
	}

	// - - - - - - - - --- - - -- - - - ...
	// close this activity
	private void closeActivity()
	{
		MainActivity.this.finish();
	}

	// - - - - - - - - --- - - -- - - - ...
	// show EULA screen
	private void showEula()
	{
		Intent eulaScreen = new Intent(this, EULAActivity.class);
		MainActivity.this.startActivity(eulaScreen);
		closeActivity();
	}
}
