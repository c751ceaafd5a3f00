/*
 * Opens the app store for a tapped app row, passing the package name stored as the row's footer.
 */
package com.ixvozo.libzen.home;

import android.view.View;
import android.widget.AdapterView;

import com.ixvozo.libzen.appsupport.MarketLauncher;
import com.ixvozo.libzen.state.ItemGroup;

class AppItemClickListener implements AdapterView.OnItemClickListener {
	
	final AppListFragment fragment;
	
	AppItemClickListener(AppListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {

		ItemGroup item = fragment.apps.get(position);
		// An empty footer means there is no package name, so the tap is ignored.
		if (!item.getFooter().equals("")) {
			MarketLauncher.openAppStore(fragment.getActivity(), item.getFooter());
		}

	}

}
