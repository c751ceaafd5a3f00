package com.ixvozo.ui.general.navigation;

import android.support.v4.app.Fragment;

/**
 * A fragment that NavigationController keeps on its stack.
 */
public abstract class NavigationFragment extends Fragment implements NavigationItem {

	@Override
	public void refresh(boolean force) {
	}
}
