/*
 * Shows the tutorial full-screen by loading the shared fragment layout, hiding the toolbar when
 * the layout has one, and adding a new TutorialFragment to the middle part under a fixed tag.
 */
package com.ixvozo.libzen.activities;

import android.os.Bundle;
import android.view.View;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.devices.TutorialFragment;
import com.ixvozo.ui.general.activities.BaseActivity;

/**
 * Activity used to show the tutorial.
 *
 */
public class TutorialActivity extends BaseActivity
{

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fragment_activity);

        // The toolbar is looked up and checked first because the layout may not contain it.
        if (findViewById(ViewIds.tool_bar) != null)
        	findViewById(ViewIds.tool_bar).setVisibility(View.GONE);

     	addFragment(new TutorialFragment(), ViewIds.middle_part, "TutorialFragment");
     	
    }
    
}
