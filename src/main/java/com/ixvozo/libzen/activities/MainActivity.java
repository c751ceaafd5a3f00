package com.ixvozo.libzen.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.toolkit.EventReporter;
import com.ixvozo.toolkit.logging.Logger;
import com.ixvozo.ui.config.UiConfigPrefs;
import com.ixvozo.ui.general.rateus.RateUsManager;

/**
 * Activity that will be used as a central launching point for the application. Its main
 * role is to decide where the application should go: the EULA, the tutorial or the home screen.
 *
 *
 */
public class MainActivity extends Activity
{
	
	/**
	 * Given a configuration, returns the first activity that should be started
	 * @param context - Application context
	 * @return the activity class to start
	 */
	public static Class<?> resolveStartActivity(final Context context)
	{
		final Class<?> result;

		// Checks run in order: a EULA not yet accepted sends to the EULA first, then the tutorial
		// needs all three onboarding conditions; the false defaults of missing flags lead to home.
		if (!AVGZenApplication.getAppSettings().isEulaAccepted())
		{
			// User has not accepted the EULA
		    // Start the EULA activity
			result = EULAActivity.class;
		}
		else if (AVGZenApplication.getAppSettings().isTutorialShown() == false &&
			   AVGZenApplication.getAppSettings().getFlag("AVG_JUST_ACTIVATED",false) == true &&
			   UiConfigPrefs.getBoolean(context, "show_onboarding", false))
		{
			// User didn't see the onboarding yet, we've just activated and onboarding is enabled
			result =  TutorialActivity.class;
		}
		else
		{
			// Otherwise go to the home screen
			result = HomeActivity.class;
		}

		return result;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Check if we have to accept EULA. 
		boolean isEulaAccepted = AVGZenApplication.getAppSettings().isEulaAccepted();

		// Boolean.parseBoolean is true only for 'true' in any letter case; an unset setting reads
		// as null and gives false.
		String avgLicense = Settings.System.getString(getApplicationContext().getContentResolver(), "AVG.Shared.License.Accepted");
		if (Boolean.parseBoolean(avgLicense) && (!isEulaAccepted))
		{
			Logger.info("AVGZEN", "Accept EULA.");
			// Set the EULA as accepted
			AVGZenApplication.getAppSettings().acceptEula();
			// Accept license from Avg global EULA
			acceptLicense();
		}

		//	Check if there is a need to present the user with the rate us dialog
		RateUsManager.getInstance(this).reportEvent("app_launch");
		AVGZenApplication.getAppSettings().incrementNumStarts();

		// Resolution runs after the shared-license step, so it reads the settings as that step
		// left them.
		final Class<?> targetActivity = resolveStartActivity(getApplicationContext());
		startTargetActivity(targetActivity);
	}

	/**
	 * Starts a given activity as resolved by any laucher configurations
	 */
	private void startTargetActivity(final Class<?> targetActivity)
	{
		// On failure the exception is only logged and this activity is not finished.
		try
		{	
			Intent intent = new Intent(this, targetActivity);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			finish();
		}
		catch (Exception e)
		{
			Logger.error(e);
		}
	}

	/**
	 * Reports the license acceptance and sets the OK result.
	 */
	protected void acceptLicense() {
		// setResult only matters when this activity was started for a result.
		EventReporter.report(this, 1000, 1002,  null);
		setResult(Activity.RESULT_OK);
	}

}
