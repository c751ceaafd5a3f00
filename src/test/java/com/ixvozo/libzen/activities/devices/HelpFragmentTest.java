/*
 * Opens Help from home's drawer before each test, with the EULA accepted through the shared system
 * setting, then clicks the help list by position: 0 and 1 open web pages and 2 contacts support.
 * The checks read the intents in host.externalActivities in the order they were started, the wait
 * dialog around the support request, and the latest toast.
 */
package com.ixvozo.libzen.activities.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;

import com.ixvozo.libzen.ViewIds;
import com.ixvozo.start.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Help from the drawer of home.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {

	private AppHost host;

	@Before
	public void start() throws Exception {
		host = new AppHost();
		Settings.System.putString(host.app.getContentResolver(), "AVG.Shared.License.Accepted", "true");
		host.launch();
		host.drawerEntry("Help").performClick();
		host.settle();
	}

	@After
	public void stop() {
		host.stop();
	}

	@Test
	public void linksOpenTheBrowserAndContactSupportReportsBack() {
		ListView options = (ListView) host.current().findViewById(ViewIds.list_help_options);
		// performItemClick is given a null view; only the position matters to the list's listener.
		options.performItemClick(null, 0, 0);
		host.settle();
		options.performItemClick(null, 1, 1);
		host.settle();
		assertEquals(2, host.externalActivities.size());
		Intent faq = host.externalActivities.get(0);
		assertEquals(Intent.ACTION_VIEW, faq.getAction());
		// The FAQ address starts with this base and carries query parameters after it.
		assertTrue(faq.getDataString(), faq.getDataString().startsWith("https://support.example/mobile_app?"));
		assertEquals("https://www.youtube.com/user/examplechannel", host.externalActivities.get(1).getDataString());

		options.performItemClick(null, 2, 2);
		// The wait dialog is showing right after the click, before settle, while the support
		// request runs.
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		host.settle();
		assertEquals("https://support.example/support/ticket", host.externalActivities.get(2).getDataString());
		// Once the ticket page has opened, the wait dialog is closed and no toast has been shown.
		assertFalse(wait.isShowing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void contactSupportWithoutABrowserSaysTheTicketFailed() {
		// checkActivities(true) makes startActivity fail when no activity can handle the intent,
		// as with no browser installed.
		shadowOf(host.app).checkActivities(true);
		((ListView) host.current().findViewById(ViewIds.list_help_options)).performItemClick(null, 2, 2);
		host.settle();
		assertTrue(host.externalActivities.isEmpty());
		// With no page opened, the app reports the failed ticket in a toast.
		assertEquals("The support request could not be sent", ShadowToast.getTextOfLatestToast());
	}
}
