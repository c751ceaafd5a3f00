/*
 * Robolectric tests for NavigationController covering pushing pages, going back, restoring the
 * stack after recreation, and reporting when no controller exists. HostActivity wires the
 * controller to a layout with a label and a fragment container, and it saves and restores the
 * stack through the instance-state bundle. Pages push with openFragment and pop with goBack. The
 * tests then check the fragment in the container, the stack size, and the label, which is expected
 * to show the current page's title.
 */
package com.ixvozo.ui.general.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.activities.BaseActivity;
import com.ixvozo.ui.general.exceptions.NavigationException;
import com.ixvozo.ui.general.fragments.BaseUiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationControllerTest {

	/**
	 * Builds its own view tree in code, giving the label and the container the ids the tests look
	 * them up by.
	 */
	public static class HostActivity extends BaseActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
			super.onCreate(savedInstanceState);
			LinearLayout root = new LinearLayout(this);
			TextView label = new TextView(this);
			label.setId(ViewIdResources.actionBarUpButton);
			FrameLayout container = new FrameLayout(this);
			container.setId(ViewIdResources.fragmentContainer);
			root.addView(label);
			root.addView(container);
			setContentView(root);
			navigation = new NavigationController(this, getSupportFragmentManager(), "root", root);
			// A new RootPage is set only when restoreState returns false, as on the first
			// creation. On recreation the saved stack is kept, which theStackSurvivesRecreation
			// relies on.
			if (!navigation.restoreState(savedInstanceState)) {
				navigation.setRoot(new RootPage());
			}
		}

		@Override
		protected void onSaveInstanceState(Bundle outState) {
			super.onSaveInstanceState(outState);
			// Writes the stack into the same bundle that restoreState reads back when the activity
			// is rebuilt.
			navigation.saveState(outState);
		}
	}

	public static class RootPage extends BaseUiFragment {
		@Override
		public String getTitle() {
			return "Devices";
		}
	}

	public static class DetailPage extends BaseUiFragment {
		@Override
		public String getTitle() {
			return "Detail";
		}
	}

	/**
	 * Idles first so that pending fragment work and label updates have run before the text is
	 * read.
	 */
	private static String label(HostActivity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) activity.findViewById(ViewIdResources.actionBarUpButton)).getText().toString();
	}

	@Test
	public void pushShowsThePageAndBackReturnsToTheRoot() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		NavigationController navigation = activity.getNavigation();
		RootPage root = (RootPage) navigation.getCurrentItem();
		assertEquals("Devices", label(activity));

		DetailPage detail = new DetailPage();
		root.openFragment(detail);
		// This is checked before any idle, so the push has already taken effect when openFragment
		// returns. The root page is removed rather than kept under the new one.
		assertSame(detail, activity.getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer));
		assertFalse(root.isAdded());
		assertEquals("Detail", label(activity));

		detail.goBack();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer) instanceof RootPage);
		// Back from the detail page pops it, leaving only the root on the stack.
		assertEquals(1, navigation.getItemCount());
		assertEquals("Devices", label(activity));
		assertFalse(activity.isFinishing());

		// Back from the root page leaves the activity.
		((BaseUiFragment) navigation.getCurrentItem()).goBack();
		assertTrue(activity.isFinishing());
	}

	/** A page that cannot show leaves as soon as it is created. */
	public static class BrokenPage extends BaseUiFragment {
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// goBack throws the checked NavigationException, which onCreate cannot declare, so it
			// is rethrown as an AssertionError to fail the test.
			try {
				goBack();
			} catch (NavigationException e) {
				throw new AssertionError(e);
			}
		}

		@Override
		public String getTitle() {
			return "Broken";
		}
	}

	@Test
	public void aPageLeavingFromItsOnCreateReturnsToThePageBelow() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		((BaseUiFragment) activity.getNavigation().getCurrentItem()).openFragment(new BrokenPage());
		// This idle finishes the leave requested from inside onCreate. Afterwards the root is
		// shown again and the broken page is not counted on the stack.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer) instanceof RootPage);
		assertEquals(1, activity.getNavigation().getItemCount());
		assertEquals("Devices", label(activity));
	}

	@Test
	public void theStackSurvivesRecreation() throws Exception {
		ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
		((BaseUiFragment) controller.get().getNavigation().getCurrentItem()).openFragment(new DetailPage());

		// recreate() rebuilds the activity from its saved state, and the new instance is taken
		// from the controller because the old one is destroyed.
		HostActivity recreated = controller.recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		NavigationController navigation = recreated.getNavigation();
		assertEquals(2, navigation.getItemCount());
		assertTrue(recreated.getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer) instanceof DetailPage);
		// goBack reports true here, where it pops the detail page.
		assertTrue(navigation.goBack());
		assertTrue(recreated.getSupportFragmentManager().findFragmentById(ViewIdResources.fragmentContainer) instanceof RootPage);
	}

	@Test
	public void pagesWithoutANavigationHostReportIt() {
		// PlainActivity never creates a NavigationController, so its pages have no host to
		// navigate with.
		BaseActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
		RootPage page = new RootPage();
		// The page is added by tag without a container and with commitNow, so it is attached
		// before goBack is called.
		activity.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
		try {
			page.goBack();
			throw new AssertionError("no navigation expected");
		} catch (com.ixvozo.ui.general.exceptions.NavigationUnavailableException expected) {
			assertNotNull(expected.getMessage());
		} catch (com.ixvozo.ui.general.exceptions.NavigationException other) {
			throw new AssertionError(other);
		}
		assertNull(activity.getNavigation());
	}

	public static class PlainActivity extends BaseActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
			super.onCreate(savedInstanceState);
		}
	}
}
