package com.ixvozo.ui.general.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvozo.toolkit.Feature;
import com.ixvozo.toolkit.FeatureRegistry;
import com.ixvozo.toolkit.ToolkitService;
import com.ixvozo.toolkit.config.ConfigStore;
import com.ixvozo.toolkit.license.LicenseInfo;
import com.ixvozo.toolkit.zen.ZenInfoProvider;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.customviews.DrawerItem;
import com.ixvozo.ui.general.customviews.DrawerItemCallback;
import com.ixvozo.ui.general.customviews.ZenDrawer;
import com.ixvozo.ui.general.fragments.BaseUiFragment;
import com.ixvozo.ui.general.navigation.NavigationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawerActivityTest {

	/** The app's toolkit service as the drawer host finds it in the package. */
	public abstract static class AppToolkitService extends ToolkitService {
		@Override
		protected void initPlugins(LicenseInfo licenseInfo, ConfigStore configStore) {
		}
	}

	static class Registry extends Binder implements FeatureRegistry {
		@Override
		public Feature getFeature(int id) {
			return null;
		}
	}

	public static class HomePage extends BaseUiFragment {
		@Override
		public String getTitle() {
			return "Devices";
		}
	}

	public static class SettingsPage extends BaseUiFragment {
		@Override
		public String getTitle() {
			return "Settings";
		}
	}

	public static class Home extends DrawerActivity implements DrawerItemCallback {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
			super.onCreate(savedInstanceState);
		}

		@Override
		protected DrawerItem[] getDrawerItems(ZenInfoProvider zenInfoProvider) {
			return new DrawerItem[] { new DrawerItem("Settings", this, "Settings", 0) };
		}

		@Override
		protected NavigationFragment createRootFragment() {
			return new HomePage();
		}

		@Override
		protected String getRootFragmentName() {
			return HomePage.class.getName();
		}

		@Override
		public void onItemSelected() {
			navigation.pushFragment(new SettingsPage());
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void declareToolkitService() {
		ComponentName service = new ComponentName(app, AppToolkitService.class);
		ServiceInfo info = new ServiceInfo();
		info.name = service.getClassName();
		info.packageName = service.getPackageName();
		shadowOf(app.getPackageManager()).addOrUpdateService(info);
		shadowOf(app).setComponentNameAndServiceForBindService(service, new Registry());
		// The drawer reads the login state in an AsyncTask; run it in place.
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {
			@Override
			public void execute(Runnable command) {
				command.run();
			}
		});
	}

	/**
	 * Runs what is posted and the drawer's slide, which moves a step each time the drawer is
	 * drawn.
	 */
	private static void settle(ZenDrawer drawer) {
		for (int i = 0; i < 60; i++) {
			drawer.computeScroll();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}

	@Test
	public void drawerOpensAndAnItemIsSelected() throws Exception {
		Home activity = Robolectric.buildActivity(Home.class).setup().get();
		ZenDrawer drawer = (ZenDrawer) activity.findViewById(ViewIdResources.drawer);
		settle(drawer);
		TextView label = (TextView) activity.findViewById(ViewIdResources.actionBarUpButton);
		assertEquals("Devices", label.getText().toString());
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));

		label.performClick();
		settle(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));

		ListView menu = (ListView) activity.findViewById(ViewIdResources.drawer_listView_main);
		Button settings = (Button) menu.getAdapter().getView(0, null, menu)
				.findViewById(ViewIdResources.drawer_menu_item_button);
		assertEquals("Settings", settings.getText().toString());
		// Logged out, the Zen entries follow the app's own: log in, join, more apps.
		assertEquals(4, menu.getAdapter().getCount());

		settings.performClick();
		settle(drawer);
		assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer) instanceof SettingsPage);
		assertEquals("Settings", label.getText().toString());
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));

		// Back from the page returns to the root; back with the drawer open only closes it.
		activity.onBackPressed();
		assertEquals("Devices", ((NavigationFragment) activity.getSupportFragmentManager()
				.findFragmentById(ViewIdResources.fragmentContainer)).getTitle());
		drawer.openDrawer(GravityCompat.START);
		settle(drawer);
		activity.onBackPressed();
		settle(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		assertFalse(activity.isFinishing());
	}
}
