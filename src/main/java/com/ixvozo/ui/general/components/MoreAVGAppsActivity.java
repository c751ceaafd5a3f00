package com.ixvozo.ui.general.components;

import android.os.Bundle;

import com.ixvozo.ui.general.LayoutIds;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIds;
import com.ixvozo.ui.general.base.BaseHomeActivity;

public class MoreAVGAppsActivity extends BaseHomeActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before addFragment, because ViewIds.middle_part exists only after
        // inflation.
        setContentView(LayoutIds.fragment_activity);
        MoreAVGAppsFragment moreAppsFrag = new MoreAVGAppsFragment();

        showActionBar(true, getString(StringResources.more_apps), false);

        // The tag lets the fragment be looked up later by name.
        addFragment(moreAppsFrag, ViewIds.middle_part, "MoreAVGAppsFragment");
    }

    @Override
    public void onTabSelected(int selectedTab) {
        // Nothing to do
    }
}
