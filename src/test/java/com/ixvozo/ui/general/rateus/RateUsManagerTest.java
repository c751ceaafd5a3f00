/*
 * Robolectric test of the rate-us flow, where launches are reported to RateUsManager and a started
 * RateUsActivity intent means the dialog came up. It checks that Later puts the dialog off. It
 * also checks that after Rate the dialog does not return, even once the stored next time is
 * cleared.
 */
package com.ixvozo.ui.general.rateus;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixvozo.ui.general.IntegerResources;
import com.ixvozo.ui.general.ViewIdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateUsManagerTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Idles so posted work runs, then takes the next started intent off the shadow's queue, or
	 * null if there is none. Each call therefore sees only what its own launch started.
	 */
	private Intent launch() {
		RateUsManager.getInstance(app).reportEvent("app_launch");
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void laterPutsTheDialogOffAndRatingEndsIt() {
		int minLaunches = app.getResources().getInteger(IntegerResources.rate_us_min_launches);
		// Runs minLaunches - 1 launches. With a minimum of 3, i takes 1 and 2, and the third
		// launch below is the one expected to start the dialog.
		for (int i = 1; i < minLaunches; i++) {
			launch();
		}
		Intent dialog = launch();
		RateUsActivity activity = Robolectric.buildActivity(RateUsActivity.class, dialog).setup().get();
		activity.findViewById(com.ixvozo.ui.general.R.id.buttonLater).performClick();
		assertTrue(activity.isFinishing());
		assertNull(launch());

		// Once the cooldown is over the dialog comes again; after rating it does not.
		app.getSharedPreferences(RateUsManager.PREFS_NAME, 0).edit().putLong(RateUsManager.KEY_NEXT_TIME, 0).apply();
		dialog = launch();
		activity = Robolectric.buildActivity(RateUsActivity.class, dialog).setup().get();
		activity.findViewById(ViewIdResources.buttonRate).performClick();
		// Takes the intent that Rate started off the queue, so the null below reflects only the
		// launch.
		shadowOf(app).getNextStartedActivity();
		app.getSharedPreferences(RateUsManager.PREFS_NAME, 0).edit().putLong(RateUsManager.KEY_NEXT_TIME, 0).apply();
		assertNull(launch());
	}
}
