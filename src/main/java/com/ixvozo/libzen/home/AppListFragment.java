/*
 * Shows the catalog's apps whose keys start with "android_" as a selectable list, one row per app,
 * and opens an app's store page when its row is tapped. Name and description resource names are
 * resolved to localized text, and the icon resource name to a drawable id, before each row is
 * built. The built rows stay in the apps field so AppItemClickListener can map a tapped position
 * back to its entry.
 */
package com.ixvozo.libzen.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.adapter.SelectableItemAdapter;
import com.ixvozo.libzen.catalog.App;
import com.ixvozo.libzen.catalog.ZenRepository;
import com.ixvozo.libzen.state.ItemGroup;

import java.util.ArrayList;
import java.util.List;

public class AppListFragment extends Fragment {

	/**
	 * Null until onViewCreated fills it; its order follows the repository map's key order and
	 * matches the adapter's rows.
	 */
	List<ItemGroup> apps = null;

	public AppListFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.home_list_apps, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		ListView listView = (ListView) getView().findViewById(ViewIds.list);
		this.apps = new ArrayList<ItemGroup>();

		for (String key : ZenRepository.getInstance().apps.keySet()) {
			if (!key.startsWith("android_"))
				continue;

			App app = ZenRepository.getInstance().apps.get(key);
			String title = getResources().getString(
					ZenRepository.getStringId(app.nameResource));
			String subtitle = getResources().getString(
					ZenRepository.getStringId(app.descResource));
			String url = app.packageName;

			int icon = ZenRepository.getDrawableId(app.iconResource);

			ItemGroup item = new ItemGroup();
			// The row's title holds the app id, its subtitle the localized name, its id the
			// description and its footer the package name.
			item.setTitle(app.id);
			item.setSubtitle(title);
			item.setId(subtitle);
			item.setPriority(icon); // not a priority - an icon resource id!
			item.setFooter(url);

			apps.add(item);
		}

		if (this.apps != null) {
			SelectableItemAdapter adapter = new SelectableItemAdapter(
					getActivity(), LayoutIds.home_app_row, this.apps);
			listView.setAdapter(adapter);

			listView.setOnItemClickListener(new AppItemClickListener(this));
		}

	}

}
