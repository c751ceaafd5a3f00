package com.ixvozo.ui.general.navigation;

import android.support.v4.app.Fragment;

/**
 * A fragment that NavigationController keeps on its stack.
 */
public abstract class NavigationFragment extends Fragment implements NavigationItem {

	@Override
	public void refresh(boolean force) {
	}

	/** Called when the page leaves the navigation stack; force when it goes without a back step. */
	public void onClose(boolean force) {
	}
}
