package com.ixvozo.ui.general.navigation;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.customviews.ZenDrawer;

/**
 * Page stack with a drawer: the toolbar label goes back from an inner page and opens or closes
 * the drawer on the root page; a page that comes on top closes the drawer.
 */
public class DrawerNavigationController extends NavigationController implements View.OnClickListener {

	protected final ZenDrawer drawer;
	protected final Toolbar toolbar;

	public DrawerNavigationController(AppCompatActivity activity, ZenDrawer drawer, Toolbar toolbar,
			FragmentManager fragmentManager, String rootTag, Context context, View parentLayout) {
		super(activity, fragmentManager, rootTag, parentLayout);
		this.drawer = drawer;
		this.toolbar = toolbar;
		View upButton = parentLayout.findViewById(ViewIdResources.actionBarUpButton);
		if (upButton != null) {
			upButton.setOnClickListener(this);
		}
	}

	@Override
	protected void selectItem(NavigationItem item) {
		super.selectItem(item);
		drawer.closeDrawer(GravityCompat.START);
	}

	/**
	 * @return true when the back press closed the open drawer
	 */
	public boolean handleBackPressed() {
		if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
			return true;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		if (getItemCount() > 1) {
			goBack();
		} else if (drawer.isDrawerOpen(GravityCompat.START)) {
			drawer.closeDrawer(GravityCompat.START);
		} else {
			drawer.openDrawer(GravityCompat.START);
		}
	}
}
