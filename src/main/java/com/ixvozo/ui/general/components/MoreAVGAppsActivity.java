/*
 * Shows a MoreAppsFragment inside the generic fragment_activity layout, under a toolbar titled
 * with the more_apps string.
 */
package com.ixvozo.ui.general.components;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.ixvozo.ui.general.LayoutResources;
import com.ixvozo.ui.general.StringResources;
import com.ixvozo.ui.general.ViewIdResources;
import com.ixvozo.ui.general.activities.BaseActivity;

public class MoreAVGAppsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before addFragment, because ViewIdResources.middle_part exists only after
        // inflation.
        setContentView(LayoutResources.fragment_activity);
        MoreAppsFragment moreAppsFrag = new MoreAppsFragment();

        setupToolbar((Toolbar) findViewById(ViewIdResources.tool_bar), getString(StringResources.more_apps), false);

        // The fragment goes into the middle_part container under the tag "MoreAVGAppsFragment".
        addFragment(moreAppsFrag, ViewIdResources.middle_part, "MoreAVGAppsFragment");
    }

    public void onTabSelected(int selectedTab) {
        // Nothing to do
    }
}
