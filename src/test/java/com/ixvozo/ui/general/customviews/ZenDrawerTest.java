package com.ixvozo.ui.general.customviews;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.start.AppHost;
import com.ixvozo.ui.general.ViewIdResources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The drawer follows a sign-in: it offers "Log out", whose dialog leads to the Zen app. */
@RunWith(RobolectricTestRunner.class)
public class ZenDrawerTest {

	private AppHost host;

	@After
	public void stop() {
		host.stop();
	}

	private static View entry(Activity home, String text) {
		ListView menu = (ListView) home.findViewById(ViewIdResources.drawer_listView_main);
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			View item = menu.getAdapter().getView(i, null, menu).findViewById(ViewIdResources.drawer_menu_item_button);
			if (text.contentEquals(((TextView) item).getText())) {
				return item;
			}
		}
		return null;
	}

	@Test
	public void signedInDrawerOffersLogOutThroughTheZenApp() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		Activity home = host.signIn(host.server.account().get("email"), host.server.account().get("password"));
		assertNull(entry(home, "Log in"));

		entry(home, "Log out").performClick();
		host.settle();
		assertTrue(host.screenText().contains("Your account is managed in the Zen app. Open it to log out."));

		// This app is the Zen app: OK starts it afresh, on home and still signed in.
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.settle();
		assertSame(HomeActivity.class, host.current().getClass());
		assertNotSame(home, host.current());
		assertNotNull(entry(host.current(), "Log out"));
	}
}
