/*
 * Sets up a drawer-based activity. onCreate inflates the layout, finds the toolbar and drawer and
 * builds the navigation controller from them. It then either restores the saved page stack or
 * builds pages from the intent, and finally binds the service through DrawerItemsCallback.
 * Subclasses supply the root page, its name and the drawer entries. Back presses are offered first
 * to the drawer controller, then to the page stack, and only then to the default handling.
 */
package com.ixvozo.ui.general.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.ixvozo.toolkit.zen.ZenInfoProvider;
import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.customviews.DrawerItem;
import com.ixvozo.ui.general.customviews.ZenDrawer;
import com.ixvozo.ui.general.navigation.DrawerNavigationController;
import com.ixvozo.ui.general.navigation.NavigationController;
import com.ixvozo.ui.general.navigation.NavigationFragment;

import java.util.ArrayList;

/**
 * Host of the app's pages behind the navigation drawer. It starts on the root page, or on the
 * chain of pages a notification names ("MAIN_FRAGMENT_PLACEHOLDER" is the root page, the others
 * are fragment class names given the intent's extras). The drawer gets the app's entries once the
 * toolkit service is bound.
 */
public abstract class DrawerActivity extends BaseLandingActivity {

	/**
	 * A chain entry equal to this string stands for the subclass's root page instead of a fragment
	 * class name.
	 */
	static final String ROOT_PLACEHOLDER = "MAIN_FRAGMENT_PLACEHOLDER";

	protected ZenDrawer drawerLayout;
	private Toolbar toolbar;

	protected abstract DrawerItem[] getDrawerItems(ZenInfoProvider zenInfoProvider);

	protected abstract NavigationFragment createRootFragment();

	protected abstract String getRootFragmentName();

	/**
	 * Uses drawerLayout and toolbar, so it must run after onCreate has assigned both.
	 */
	protected NavigationController createNavigationController() {
		return new DrawerNavigationController(this, drawerLayout, toolbar, getSupportFragmentManager(),
				getRootFragmentName(), this, findViewById(ViewIdResources.navigationPlaceHolder));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.drawer_enabled_landing_layout);
		toolbar = (Toolbar) findViewById(ViewIdResources.tool_bar);
		setupToolbar(toolbar, "", false);
		drawerLayout = (ZenDrawer) findViewById(ViewIdResources.drawer);
		navigation = createNavigationController();
		// When nothing is restored from the saved state, the pages come from the launching intent.
		if (!navigation.restoreState(savedInstanceState)) {
			showPages(getIntent());
		}
		// Bound last, after the drawer view is found, because the callback fills drawerLayout;
		// BaseActivity.onDestroy unbinds it.
		bindZenService(new DrawerItemsCallback(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// A new intent replaces the pages only when flagged external_navigation; otherwise the
		// current stack stays as it is.
		if (intent.getBooleanExtra("external_navigation", false)) {
			showPages(intent);
		}
	}

	private void showPages(Intent intent) {
		ArrayList<String> chain = intent.getStringArrayListExtra("CHAIN_NAVIGATION_KEY");
		// Any intent other than an external-navigation one with a non-empty chain shows the root
		// page alone.
		if (!intent.getBooleanExtra("external_navigation", false) || chain == null || chain.isEmpty()) {
			navigation.setRoot(createRootFragment());
			return;
		}
		ArrayList<NavigationFragment> pages = new ArrayList<NavigationFragment>();
		for (String name : chain) {
			// For example, a chain of [MAIN_FRAGMENT_PLACEHOLDER, some fragment class name] yields
			// the root page followed by that fragment, which gets all of the intent's extras as
			// its arguments. Each named class must be a NavigationFragment, or the cast throws.
			pages.add(ROOT_PLACEHOLDER.equals(name) ? createRootFragment()
					: (NavigationFragment) Fragment.instantiate(this, name, intent.getExtras()));
		}
		navigation.applyItems(pages, null, true);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the page stack that restoreState reads back in onCreate.
		navigation.saveState(outState);
	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	@Override
	public void onBackPressed() {
		// The drawer controller may consume the press first, then goBack pops a page, and only
		// when neither acts does the default handling run.
		if (navigation instanceof DrawerNavigationController
				&& ((DrawerNavigationController) navigation).handleBackPressed()) {
			return;
		}
		if (!navigation.goBack()) {
			super.onBackPressed();
		}
	}
}
