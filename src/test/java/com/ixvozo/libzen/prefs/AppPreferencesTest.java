package com.ixvozo.libzen.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixvozo.libzen.AVGZenApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

	@Test
	public void eulaAndSharingChoicesAreReadBackAfterTheAppStartsAgain() {
		// as the EULA's activate button and the sharing dialog's "later" write them
		AVGZenApplication.getAppSettings().acceptEula();
		AVGZenApplication.getAppSettings().setFlag("AVG_JUST_ACTIVATED", true);
		AVGZenApplication.getAppSettings().scheduleNextSharing(604800000L);

		// the next start reads them, as the launcher and the push handler do
		AVGZenApplication.getInstance().initialize(RuntimeEnvironment.getApplication());
		AppPreferences prefs = AVGZenApplication.getAppSettings();
		assertTrue(prefs.isEulaAccepted());
		assertTrue(prefs.getFlag("AVG_JUST_ACTIVATED", false));
		assertFalse(System.currentTimeMillis() >= prefs.getNextSharingTime());
	}

	@Test
	public void theInvitationSentDialogStaysHiddenAfterTheAppStartsAgain() {
		// an installed version above the first, started
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
		AVGZenApplication.getInstance().initialize(RuntimeEnvironment.getApplication());
		// as the dialog's "do not show again" box writes it
		AVGZenApplication.getAppSettings().setHiddenDialog(true);

		AVGZenApplication.getInstance().initialize(RuntimeEnvironment.getApplication());
		assertTrue(AVGZenApplication.getAppSettings().isHiddenDialog());
	}
}
