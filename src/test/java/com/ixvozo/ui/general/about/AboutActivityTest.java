/*
 * Launches the app with "AVG.Shared.License.Accepted" set in system settings, opens Help from the
 * drawer and picks list item 3 to reach AboutActivity. It checks the name and version text, the
 * terms link's URL, that the source-licence text holds one link, the toast shown when no browser
 * can open a link, and the share intent's subject and text.
 */
package com.ixvozo.ui.general.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.libzen.ViewIds;
import com.ixvozo.start.AppHost;
import com.ixvozo.ui.general.ViewIdResources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * About, reached from Help in the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	private AppHost host;

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void showsTheProvidersNameAndVersionTheLinksAndSharesTheAppsText() throws Exception {
		host = new AppHost();
		// Written before launch, so the app sees the setting when it starts.
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		host.launch();
		host.drawerEntry("Help").performClick();
		host.settle();
		((ListView) host.current().findViewById(ViewIds.list_help_options)).performItemClick(null, 3, 3);
		// Lets the activity started by the item click come up before host.current() is read.
		host.settle();

		assertEquals(AboutActivity.class, host.current().getClass());
		assertTrue(host.screenText().toString(), host.screenText().contains("Manage all your devices in one place version 1.0"));
		TextView terms = (TextView) host.current().findViewById(ViewIdResources.textViewTermsHyperlink);
		// The URL of the first link span in the terms text.
		assertEquals("http://zen-portal.example/tos.html", ((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class)[0].getURL());
		TextView source = (TextView) host.current().findViewById(ViewIdResources.textViewSourceLicHyperlink);
		// The source-licence text must carry exactly one link span.
		assertEquals(1, ((Spanned) source.getText()).getSpans(0, source.length(), URLSpan.class).length);

		// No browser is installed here.
		terms.performClick();
		// No activity can handle the link, so the app shows this toast.
		assertEquals("No web browser is available", ShadowToast.getTextOfLatestToast());

		host.current().findViewById(ViewIdResources.buttonShare).performClick();
		host.settle();

		// The last external activity is a chooser; the share intent itself is wrapped in its
		// EXTRA_INTENT.
		Intent share = host.externalActivities.get(host.externalActivities.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Manage all your devices in one place", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I look after my devices from one app. Try it too.", share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
