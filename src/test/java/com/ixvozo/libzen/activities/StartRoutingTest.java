/*
 * Drives the app from launch to home in a new AppHost per test and checks which activity ends up
 * in front: the EULA screen, the tutorial and its swipeable pages, the rate-us prompt on a counted
 * launch, the terms link, the onboarding switch, the EULA accepted through the shared system
 * setting, and home's sign-in and upgrade buttons. Each test acts through views, then calls settle
 * so the posted work runs before the next assertion. stop releases the host after each test.
 */
package com.ixvozo.libzen.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ixvozo.billing.fortumo.FortumoPreferences;
import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.zen.R;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.catalog.WebLinks;
import com.ixvozo.start.AppHost;
import com.ixvozo.ui.config.UiConfigPrefs;
import com.ixvozo.ui.general.components.ZENLoginActivity;
import com.ixvozo.ui.general.rateus.RateUsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the launcher to home: EULA, tutorial and the signed-out dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void acceptingTheEulaLeadsThroughTheTutorialToHome() {
		// launch returns the first activity shown; with nothing accepted yet, that is the EULA
		// screen.
		assertEquals(EULAActivity.class, host.launch().getClass());
		host.current().findViewById(ViewIds.button_activate).performClick();
		// settle lets the activity started by the click come up, so current() returns the
		// tutorial.
		host.settle();
		assertEquals(TutorialActivity.class, host.current().getClass());
		assertTrue(AVGZenApplication.getAppSettings().isEulaAccepted());

		// The swipes go to the root view of the fragment tagged TutorialFragment, which holds the
		// pages.
		View page = ((TutorialActivity) host.current()).getSupportFragmentManager().findFragmentByTag("TutorialFragment").getView();
		// A drag of -400 px moves left to the next page, whose text mentions remote actions; +400
		// then goes back to the first page.
		swipe(page, -400);
		assertTrue(host.screenText().contains("Remote actions"));
		swipe(page, 400);
		assertTrue(host.screenText().contains("Your devices"));
		// Three next taps from the first page reach home, and the tutorial is then recorded as
		// shown.
		host.current().findViewById(ViewIds.tutorial_next).performClick();
		host.current().findViewById(ViewIds.tutorial_next).performClick();
		host.current().findViewById(ViewIds.tutorial_next).performClick();
		host.settle();
		assertEquals(HomeActivity.class, host.current().getClass());
		assertTrue(AVGZenApplication.getAppSettings().isTutorialShown());
	}

	@Test
	public void theLaunchThatReachesTheRateUsCountShowsTheDialogInFrontOfHome() {
		// The shared license flag in system settings lets launch skip the EULA, so every launch
		// before the counted one opens home.
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		// The loop starts at 1 and stops below rate_us_min_launches. With a value of 5, launches 1
		// to 4 open home and the fifth, after the loop, opens the rate-us activity.
		for (int i = 1; i < host.app.getResources().getInteger(R.integer.rate_us_min_launches); i++) {
			assertEquals(HomeActivity.class, host.launch().getClass());
		}
		assertEquals(RateUsActivity.class, host.launch().getClass());
	}

	@Test
	public void theEulasTermsLinkOpensTheTermsPageInTheBrowser() {
		TextView links = (TextView) host.launch().findViewById(ViewIds.txt_eula_links);
		((Spanned) links.getText()).getSpans(0, links.length(), URLSpan.class)[0].onClick(links);
		host.settle();
		// externalActivities records intents started outside the app; the last one is the browser
		// view the link opened.
		Intent browser = host.externalActivities.get(host.externalActivities.size() - 1);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(WebLinks.getTosUrl(host.app), browser.getDataString());
		// The EULA stays in front, so following the link does not accept it.
		assertEquals(EULAActivity.class, host.current().getClass());
	}

	@Test
	public void skippingTheTutorialReachesHome() {
		host.launch();
		host.current().findViewById(ViewIds.button_activate).performClick();
		host.settle();
		host.current().findViewById(ViewIds.tutorial_skip).performClick();
		host.settle();
		assertEquals(HomeActivity.class, host.current().getClass());
	}

	@Test
	public void withOnboardingOffTheEulaLeadsStraightHome() {
		// as the drawer module stores the config's 28000 module
		UiConfigPrefs.getPrefs(host.app).edit().putBoolean("show_onboarding", false).commit();
		host.launch().findViewById(ViewIds.button_activate).performClick();
		host.settle();
		assertEquals(HomeActivity.class, host.current().getClass());
	}

	@Test
	public void theSharedSettingAcceptsTheEulaAndLeadsHome() {
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		assertEquals(HomeActivity.class, host.launch().getClass());
		// The app's own setting now records the EULA as accepted, taken over from the shared flag.
		assertTrue(AVGZenApplication.getAppSettings().isEulaAccepted());
	}

	@Test
	public void homeSignedOutShowsThisDeviceAndOffersSignIn() {
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		host.launch();
		// On failure, the message is the screen text, to show what was on screen instead of the
		// device model.
		assertTrue(host.screenText().toString(), host.screenText().contains(Build.MODEL));
		assertTrue(host.screenText().contains("This device"));

		host.current().findViewById(ViewIds.btnLogin).performClick();
		// getNextStartedActivity takes the intent from the application's queue of started
		// activities; it must name the login activity.
		assertEquals(ZENLoginActivity.class.getName(), shadowOf(host.app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theUpgradeButtonOnHomeLeadsToBillingWhichFindsNothingPaid() {
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		// The Play services package is registered before launch; with it present, the upgrade
		// button is expected to be visible.
		shadowOf(host.app.getPackageManager()).installPackage(playServices);
		View upgrade = host.launch().findViewById(ViewIds.upgradeButton);
		assertEquals(View.VISIBLE, upgrade.getVisibility());
		// phone billing off, as the billing config can turn it: without the Play Store's billing nothing is on sale
		new FortumoPreferences(host.app).setUseFortumo(false);

		upgrade.performClick();
		host.settle();
		// The upgrade click ends with a request to /toolkit/request, the last one the server
		// recorded.
		assertEquals("/toolkit/request", host.server.requests().get(host.server.requests().size() - 1).path);
		// The expected text is the billing module's no-items string, formatted with the free app's
		// name.
		assertTrue(host.screenText().contains(host.app.getString(com.ixvozo.billing.R.string.billing_no_items, host.app.getString(R.string.app_name_free))));
	}

	/** A quick horizontal fling across the view, leftwards for a negative distance. */
	private static void swipe(View view, float distance) {
		// All three events share the down time and run 20 ms apart at y 300, from x 500 through
		// the midpoint to 500 + distance; with -400 the finger ends at x 100.
		long start = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 500, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, 500 + distance / 2, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, 500 + distance, 300, 0));
	}
}
