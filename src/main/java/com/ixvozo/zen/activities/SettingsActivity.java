/*
 * Settings screen with a notification switch and, when a device is added, a list of devices whose
 * rows open a device overview. The switch writes straight to the app component through
 * onCheckedChanged. updateDeviceBlock shows or hides the device block and reloads the list; it
 * runs on start, on onDataChanged and on onDataRefreshed. onCreate must look up devicesList before
 * these calls, because loadDevices uses it without a null check.
 */
package com.ixvozo.zen.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ListView;

import com.ixvozo.zen.AVGZenApplication;
import com.ixvozo.zen.ViewIds;
import com.ixvozo.zen.LayoutIds;
import com.ixvozo.zen.StringIds;
import com.ixvozo.zen.builder.ActionListBuilder;
import com.ixvozo.zen.items.DeviceItem;

import java.util.List;

public class SettingsActivity extends BaseHomeActivity implements OnCheckedChangeListener
{
	List<DeviceItem> devices;

	private com.ixvozo.zen.adapters.DeviceListAdapter adapter = null;
	private ListView devicesList = null;

	// - - - - - - - - --- - - -- - - - ...
	// load and display devices
	private void loadDevices()
	{
		// load devices
		devices = ActionListBuilder.buildDeviceItems(this);

		// The adapter is created on the first load only; later loads pass the new list to the
		// existing adapter through setDevices, so the ListView keeps the same adapter.
		if(devicesList.getAdapter() == null)
		{
			// handle the adapter
			adapter = new com.ixvozo.zen.adapters.DeviceListAdapter(this, LayoutIds.settings_device_row, devices);
			devicesList.setAdapter(adapter);
		}
		else
		{
			((com.ixvozo.zen.adapters.DeviceListAdapter) devicesList.getAdapter()).setDevices(devices);
		}
		
		// list devices listener - move to device data screen.
		devicesList.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(final AdapterView<?> parent, View view, int position, long id)
			{
				// Reads the devices field at click time, and loadDevices replaces that field on
				// each reload, so position indexes the latest list.
				DeviceItem deviceItem = (DeviceItem) devices.get(position);
				showDeviceOverviewFragment(deviceItem);
			}
		});
	}
	
	private void updateDeviceBlock()
	{
		boolean deviceAdded = AVGZenApplication.getAppComponent().isDeviceAdded();
		if (!deviceAdded)
		{
			findViewById(ViewIds.settings_device_block).setVisibility(View.GONE);
		}
		else
		{
			findViewById(ViewIds.settings_device_block).setVisibility(View.VISIBLE);
			loadDevices();
		}
	}

	@Override
	public void onDataChanged()
	{
		super.onDataChanged();
		updateDeviceBlock();
	}
	
	@Override
	public void onDataRefreshed()
	{
		// Marks the data as ready, but unlike onDataChanged it does not call the super
		// implementation before refreshing the device block.
		setDataReady(true);
		updateDeviceBlock();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (buttonView.getId() == ViewIds.switchNotifications)
		{
			AVGZenApplication.getAppComponent().setNotificationsEnabled(isChecked);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_settings);

		// set title
		setTitleText(getString(StringIds.settings_title));

		CompoundButton switchNot = (CompoundButton) findViewById(ViewIds.switchNotifications);
		// The listener is attached before setChecked, so restoring the stored value can trigger
		// onCheckedChanged, which writes that same value back.
		switchNot.setOnCheckedChangeListener(this);
		switchNot.setChecked(AVGZenApplication.getAppComponent().isNotificationsEnabled());

		devicesList = (ListView) findViewById(ViewIds.settings_devices_list);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		updateDeviceBlock();
	}
}
