/*
 * Shows the device editor full-screen using the shared fragment layout, hides the toolbar when the
 * layout has one, and adds an EditDeviceFragment to the middle part.
 */
package com.ixvozo.libzen.activities;

import android.os.Bundle;
import android.view.View;

import com.ixvozo.libzen.LayoutIds;
import com.ixvozo.libzen.ViewIds;
import com.ixvozo.libzen.activities.devices.EditDeviceFragment;
import com.ixvozo.ui.general.activities.BaseActivity;

/**
 * Activity used to allow the user to edit a device.
 *
 */
public class EditActivity extends BaseActivity
{


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.fragment_activity);

        if (findViewById(ViewIds.tool_bar) != null)
        	findViewById(ViewIds.tool_bar).setVisibility(View.GONE);

        EditDeviceFragment fragment = new EditDeviceFragment();
        // The launching intent's extras become the fragment's arguments, so whatever the caller
        // put in the intent reaches the editor; with no extras the arguments are null.
        fragment.setArguments(getIntent().getExtras());
     	addFragment(fragment, ViewIds.middle_part, "EditFragment");
    }


}
