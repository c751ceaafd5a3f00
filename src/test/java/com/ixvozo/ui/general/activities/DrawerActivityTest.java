/*
 * Drives HomeActivity's ZenDrawer on an AppHost: opening the drawer, picking its Help entry and
 * closing it with back; a notification chain that puts Help above the root page; and the "More
 * apps" page, which loads its address from the toolkit config. Drawer motion is advanced by slide,
 * which stands in for repeated draws plus passing time, and page reads the fragment currently
 * shown. The last test fetches the page's HTML from the stub server, picks its first market link
 * and checks that the web view client sends it to an external activity.
 */
package com.ixvozo.ui.general.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.activities.HomeActivity;
import com.ixvozo.libzen.activities.devices.DevicesFragment;
import com.ixvozo.libzen.activities.devices.HelpFragment;
import com.ixvozo.start.AppHost;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.components.DrawerActivity;
import com.ixvozo.ui.general.customviews.ZenDrawer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

/**
 * The home screen's drawer, on the app's DrawerActivity and toolkit service.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {

	private AppHost host;

	@After
	public void stop() {
		if (host != null) {
			host.stop();
		}
	}

	/**
	 * Runs what is posted and the drawer's slide, which moves a step each time the drawer is
	 * drawn.
	 */
	private static void slide(ZenDrawer drawer) {
		for (int i = 0; i < 60; i++) {
			drawer.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	private static Fragment page(HomeActivity home) {
		// The fragment currently placed in the activity's fragment container.
		return home.getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer);
	}

	@Test
	public void drawerOpensAndAnItemIsSelected() throws Exception {
		host = new AppHost();
		// HomeActivity is opened directly, without the app's launch path.
		HomeActivity home = (HomeActivity) host.open(new Intent(host.app, HomeActivity.class));
		host.settle();
		ZenDrawer drawer = (ZenDrawer) home.findViewById(ViewIdResources.drawer);
		assertTrue(page(home) instanceof DevicesFragment);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));

		// The action bar's up button opens the drawer.
		home.findViewById(ViewIdResources.actionBarUpButton).performClick();
		slide(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));

		// The app's entries (settings, help), once the toolkit service is bound, then the Zen
		// entries of a logged-out device: log in, join, more apps.
		ListView menu = (ListView) home.findViewById(ViewIdResources.drawer_listView_main);
		assertEquals(5, menu.getAdapter().getCount());
		// getView with a null convertView builds a fresh row for position 1, the help entry, and
		// the test clicks that row's button.
		Button help = (Button) menu.getAdapter().getView(1, null, menu).findViewById(ViewIdResources.drawer_menu_item_button);
		help.performClick();
		slide(drawer);
		assertTrue(page(home) instanceof HelpFragment);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		// The up button's text shows the Help page's title.
		assertEquals(((HelpFragment) page(home)).getTitle(),
				((TextView) home.findViewById(ViewIdResources.actionBarUpButton)).getText().toString());

		// With the drawer open, back only closes it; then back leaves the page.
		drawer.openDrawer(GravityCompat.START);
		slide(drawer);
		home.onBackPressed();
		slide(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertTrue(page(home) instanceof HelpFragment);
		// The second back leaves Help for Devices while the activity stays open.
		home.onBackPressed();
		slide(drawer);
		assertTrue(page(home) instanceof DevicesFragment);
		assertFalse(home.isFinishing());
	}

	@Test
	public void notificationChainOpensItsPagesAboveTheRoot() throws Exception {
		host = new AppHost();
		Intent intent = new Intent(host.app, HomeActivity.class);
		// The chain lists a root placeholder and then HelpFragment, so Help opens above Devices
		// and one back returns to Devices.
		intent.putExtra("external_navigation", true);
		intent.putStringArrayListExtra("CHAIN_NAVIGATION_KEY",
				new ArrayList<String>(Arrays.asList("MAIN_FRAGMENT_PLACEHOLDER", HelpFragment.class.getName())));
		HomeActivity home = (HomeActivity) host.open(intent);
		host.settle();
		assertTrue(page(home) instanceof HelpFragment);
		home.onBackPressed();
		host.settle();
		assertTrue(page(home) instanceof DevicesFragment);
	}

	@Test
	public void moreAppsOpensTheConfigsPageWhoseStoreLinkOpensTheStore() throws Exception {
		host = new AppHost();
		AVGZenApplication.getAppSettings().acceptEula();
		host.launch();
		// the toolkit's config arrives
		host.fireDueAlarms();
		host.drawerEntry("More apps").performClick();
		host.settle();
		WebView page = (WebView) host.current().findViewById(ViewIdResources.moreAppsWebView);
		// The page address begins with the stub server's base URL, so it came from the config that
		// server served.
		String url = shadowOf(page).getLastLoadedUrl();
		assertTrue(url, url.startsWith(host.server.baseUrl()));

		// the web view loads the page and the user taps its first store link
		String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
		// (?s) lets .*? cross lines and the group keeps the first market: href; if nothing
		// matches, replaceFirst returns the HTML unchanged.
		String link = html.replaceFirst("(?s).*?href=\"(market:[^\"]+)\".*", "$1");
		// The page is reported loaded before the link is tapped.
		shadowOf(page).getWebViewClient().onPageFinished(page, url);
		// True means the client handles the link itself rather than loading it in the web view.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link));
		host.settle();
		// The market link went to an external activity while the app stayed on its DrawerActivity.
		assertEquals(link, host.externalActivities.get(host.externalActivities.size() - 1).getDataString());
		assertTrue(host.current() instanceof DrawerActivity);
	}
}
